/*
 * Static checks on AdOwner options: dialog placements are recognised by their class, released ones
 * by their flag, and an activity's ad switch goes through AdRequestValidator.
 */
package unnamed;

import android.app.Activity;

/**
 * A placement whose ads live outside the activity's own list (a dialog), and the checks made on
 * any placement's options.
 */
public class AdStateChecker extends AdOwner {
    /** Ads of this placement are not paused, resumed or destroyed with the activity. */
    public static boolean skipsTracking(AdOwner owner) {
        return owner instanceof AdStateChecker;
    }

    /**
     * A null owner counts as not released, so shouldSkipView lets its ad be placed.
     */
    public static boolean isReleased(AdOwner owner) {
        return owner != null && owner.released;
    }

    /** A loaded view is not put into the container. */
    public static boolean shouldSkipView(AdOwner owner) {
        return isReleased(owner);
    }

    public static boolean isEnabled(Activity activity) {
        return !AdRequestValidator.isRequestBlocked(activity);
    }
}
