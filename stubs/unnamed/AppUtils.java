// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): its logging and background helpers.
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Logging and background-run helpers of the RTP side. */
public final class AppUtils {
    private static final String TAG = "LGCast";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logf(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args));
    }

    /** Runs the task on a new thread of its own. */
    public static void runAsync(Runnable task) {
        new Thread(task, "LGCast async").start();
    }
}
