/*
 * Formats playback times with DateUtils.formatElapsedTime.
 */
package unnamed;

import android.text.format.DateUtils;

/** Playback times as the cast screens show them. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** A time in ms as "MM:SS", or "H:MM:SS" from an hour on. */
    public static String formatTime(long millis) {
        // The fraction of a second is dropped: 125999 ms shows as 02:05.
        return DateUtils.formatElapsedTime(millis / 1000);
    }

    /** A length in seconds as "MM:SS", or "H:MM:SS" from an hour on; the builder, if any, is reused. */
    public static String formatDuration(StringBuilder recycle, long seconds) {
        return DateUtils.formatElapsedTime(recycle, seconds);
    }
}
