package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** PendingIntent flags, immutable where the platform asks for it. */
    public static int pendingFlags(int flags) {
        return Build.VERSION.SDK_INT >= 23 ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    /** Whether a push asks for its receipt to be logged (field google.c.a.e = 1). */
    public static boolean shouldLogAnalytics(Intent intent) {
        return intent != null && "1".equals(intent.getStringExtra("google.c.a.e"));
    }

    /** Logs that a push arrived, when the push asks for it. */
    public static void logReceived(Intent intent) {
        if (shouldLogAnalytics(intent)) {
            logEvent("_nr", intent.getExtras());
        }
    }

    public static void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }
}
