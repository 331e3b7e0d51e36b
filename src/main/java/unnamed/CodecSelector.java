/*
 * Supplies the decoder candidates for a MIME type, filtered by secure and tunneling support.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import java.util.List;

/**
 * Lists the decoders for a MIME type (ExoPlayer's MediaCodecSelector); {@link DecoderInfoProvider} uses ExoPlayer's
 * MediaCodecUtil.getDecoderInfos.
 */
public interface CodecSelector {
    /**
     * DecoderQueryException signals that the device's codec list could not be queried; the caller
     * gets no partial list.
     */
    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
            throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
}
