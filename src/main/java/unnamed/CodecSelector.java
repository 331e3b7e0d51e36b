package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import java.util.List;

/**
 * Lists the decoders for a MIME type (ExoPlayer's MediaCodecSelector); {@link DecoderInfoProvider} uses
 * {@link MediaCodecUtil#e}.
 */
public interface CodecSelector {
    /** The default selection, read by {@link DecoderInfoProvider}. */
    int DEFAULT = 0;

    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
            throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
}
