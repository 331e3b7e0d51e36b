package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.util.Log;

/**
 * App-wide logging and scheduling shortcuts.
 */
public class Logger3 {
    private static final String TAG = "CastToTv";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /** PendingIntent flags, immutable where the platform asks for it. */
    public static int pendingFlags(int flags) {
        return Build.VERSION.SDK_INT >= 23 ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }
}
