/*
 * scrToUs hands the raw clock reference to adjustTsTimestamp, which turns 90 kHz ticks into
 * microseconds with the adjuster's offset applied; the adjuster is used as given.
 */
package unnamed;

import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Turns the system clock references of an MPEG program stream into microseconds, through ExoPlayer's TimestampAdjuster.
 */
public final class ScrTimestampAdjuster {
    public final TimestampAdjuster adjuster;

    public ScrTimestampAdjuster(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    public long scrToUs(long scr) {
        return adjuster.adjustTsTimestamp(scr);
    }
}
