/*
 * Holds only the scoring contract that DecoderComparator orders decoders by; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * The decoder scorer of ExoPlayer's MediaCodecUtil (private in the library), which {@link DecoderComparator} sorts
 * decoders by.
 */
public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** Scores a decoder; a higher score sorts first in {@link DecoderComparator}. */
    public interface ScoreProvider {
        int getScore(Object decoder);
    }
}
