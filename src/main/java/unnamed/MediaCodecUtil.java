package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import java.util.List;

/**
 * ExoPlayer's MediaCodecUtil under the short names the decoder pieces of this tree call: {@code e} is the real
 * getDecoderInfos, {@code f} the decoder scorer (private in the library).
 */
public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static List<MediaCodecInfo> e(String mimeType, boolean secure, boolean tunneling)
            throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException {
        return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }

    /** Scores a decoder; a higher score sorts first in {@link DecoderComparator}. */
    public interface f {
        int a(Object decoder);
    }
}
