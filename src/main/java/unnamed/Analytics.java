package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Small app-wide helpers: analytics start-up for a screen, and the text, cursor and network
 * shortcuts the screens share.
 */
public class Analytics {
    /** Makes sure analytics is running before the screen logs its events. */
    public static void init(Context context) {
        FirebaseAnalytics.getInstance(context);
    }
}
