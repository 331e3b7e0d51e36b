/*
 * Reads the last ad time and hands out editors for the preferences returned by Api19Impl.prefs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad bookkeeping kept in the config preferences, which a push message may clear.
 */
public class AdTimestamps {
    public static boolean enabled = true;

    /** When an ad was last shown, 0 if never. */
    public static long getLastAdTime(Context context) {
        return ComponentActivity.Api19Impl.I0(context, "LAST_AD_TIME", 0L);
    }

    /**
     * Each call returns a new editor, whose changes stay pending until apply or commit is called
     * on it.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return ComponentActivity.Api19Impl.prefs(context).edit();
    }
}
