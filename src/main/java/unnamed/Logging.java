/*
 * Writes debug lines under the FIAM.Headless tag, separate from the app's main tag.
 */
package unnamed;

import android.util.Log;

/** Debug log of the in-app messaging pieces. */
public final class Logging {
    public static void logd(String message) {
        Log.d("FIAM.Headless", message);
    }
}
