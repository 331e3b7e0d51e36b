/*
 * Holds the fixed inputs of a timestamp binary search over a stream: the converter and searcher
 * that probe the input, the stream duration, and the time and byte bounds the search starts from.
 * The class only stores these values and does no searching itself. SearchResult is the value a
 * TimestampSearcher returns for each probe. It says whether the probe hit the target, read a
 * timestamp past it or before it, or found nothing usable.
 */
package unnamed;

import com.google.android.exoplayer2.C;

import java.io.IOException;

/**
 * Base of the seekers that find a time in a stream by binary search over timestamps read from it (ExoPlayer's
 * BinarySearchSeeker, with the names its subclasses here use). It keeps the search bounds it is built with.
 */
public class BinarySearchSeeker {
    public final TimestampConverter timestampConverter;
    public final TimestampSearcher timestampSearcher;
    /**
     * All nine fields are final and are set only by the constructor, so one instance describes one
     * stream's search setup for its whole life.
     */
    public final long durationUs;
    public final long floorTimePosition;
    public final long ceilingTimePosition;
    public final long floorBytePosition;
    public final long ceilingBytePosition;
    public final long approxBytesPerFrame;
    public final int minimumSearchRange;

    public BinarySearchSeeker(TimestampConverter timestampConverter, TimestampSearcher timestampSearcher,
            long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition,
            long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        this.timestampConverter = timestampConverter;
        this.timestampSearcher = timestampSearcher;
        this.durationUs = durationUs;
        this.floorTimePosition = floorTimePosition;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.minimumSearchRange = minimumSearchRange;
    }

    /** Turns a seek time into the timestamp searched for; here the time is taken as it is. */
    public static class TimestampConverter {
    }

    /** Looks for a target timestamp in a window of the input. */
    public interface TimestampSearcher {
        /**
         * Returns one of the four SearchResult kinds. An IOException from reading the input is not
         * caught here and passes to the caller.
         */
        SearchResult search(ExtractorInput input, long targetTimestampUs) throws IOException;

        /**
         * Drops whatever the searcher kept from earlier probes, so one searcher can serve a fresh
         * search.
         */
        void reset();
    }

    /** What a search found: the target, a timestamp past it, one before it, or nothing. */
    public static final class SearchResult {
        /**
         * Found is 0 and the other three kinds are distinct negative values, so a switch on type
         * can tell all four apart.
         */
        public static final int TYPE_TARGET_FOUND = 0;
        public static final int TYPE_PAST_TARGET = -1;
        public static final int TYPE_BEFORE_TARGET = -2;
        public static final int TYPE_NOT_FOUND = -3;
        /**
         * One shared not-found instance, with no timestamp (C.TIME_UNSET) and byte position -1,
         * which no real stream offset can have.
         */
        public static final SearchResult NOT_FOUND = new SearchResult(TYPE_NOT_FOUND, C.TIME_UNSET, -1L);

        public final int type;
        public final long timestampUs;
        public final long bytePosition;

        public SearchResult(int type, long timestampUs, long bytePosition) {
            this.type = type;
            this.timestampUs = timestampUs;
            this.bytePosition = bytePosition;
        }

        /** A timestamp past the target, found at the given position. */
        public static SearchResult pastTarget(long timestampUs, long bytePosition) {
            // The timestamp is the one read at that position, which lies later than the target.
            return new SearchResult(TYPE_PAST_TARGET, timestampUs, bytePosition);
        }

        /** The target lies at the given position. */
        public static SearchResult targetFound(long bytePosition) {
            // A hit carries C.TIME_UNSET as its timestamp; only the byte position is meaningful.
            return new SearchResult(TYPE_TARGET_FOUND, C.TIME_UNSET, bytePosition);
        }

        /** A timestamp before the target, found at the given position. */
        public static SearchResult beforeTarget(long timestampUs, long bytePosition) {
            // The timestamp is the one read at that position, which lies earlier than the target.
            return new SearchResult(TYPE_BEFORE_TARGET, timestampUs, bytePosition);
        }
    }
}
