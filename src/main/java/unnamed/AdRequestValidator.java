/*
 * Static checks that ad paths run before loading or showing: the adRelease switch plus a
 * per-context check through Api19Impl, and whether an activity can host a full-screen ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Decides whether an ad may be requested at all.
 */
public class AdRequestValidator {
    /** No ads: they are switched off, or the user bought premium. */
    public static boolean isRequestBlocked(Context context) {
        return !AdConfig.adRelease || ComponentActivity.Api19Impl.Y0(context);
    }

    /**
     * A null context counts as invalid without calling isRequestBlocked.
     */
    public static boolean isInvalid(Context context) {
        return context == null || isRequestBlocked(context);
    }

    /** The activity can't show a full-screen ad. */
    public static boolean isUnavailable(Activity activity) {
        return !ComponentActivity.Api19Impl.Z0(activity);
    }
}
