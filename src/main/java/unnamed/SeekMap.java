/*
 * Implementations report whether seeking is possible, the duration, and the byte positions around
 * a requested time; InitialSeekMap is the unseekable case.
 */
package unnamed;

/**
 * Maps times to byte positions of a stream (ExoPlayer's SeekMap).
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    /** One seek point, or the two that enclose the asked time. */
    final class SeekPoints {
        public final SeekPoint first;
        public final SeekPoint second;

        public SeekPoints(SeekPoint point) {
            // A single point fills both first and second, so a reader can use either.
            this(point, point);
        }

        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }

    /** A stream that can only be read from its start position. */
    class InitialSeekMap implements SeekMap {
        public final long durationUs;
        public final long startPosition;

        public InitialSeekMap(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            // Whatever time is asked, the answer is time 0 at startPosition, so reading can only
            // begin there.
            return new SeekPoints(new SeekPoint(0L, startPosition));
        }
    }
}
