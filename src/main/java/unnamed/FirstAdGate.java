/*
 * Returns the negation of ComponentActivity.Api19Impl.M0 for the key FIRST_AD_SHOWED, with false
 * as the default.
 */
package unnamed;

import android.app.Activity;

/**
 * Whether a shown splash ad is the first one, which is then recorded.
 */
public class FirstAdGate {
    public static boolean shouldMarkShown(Activity activity) {
        return !ComponentActivity.Api19Impl.M0(activity, "FIRST_AD_SHOWED", false);
    }
}
