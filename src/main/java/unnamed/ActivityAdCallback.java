/*
 * Adds nothing to AdActivity.ShowLoggingCallback; the qualified super call ties this inner-class
 * instance to the given activity.
 */
package unnamed;

import androidx.appcompat.app.AdActivity;

/**
 * Listener of an interstitial shown while the user stays on the screen: only the impression is
 * logged.
 */
public class ActivityAdCallback extends AdActivity.ShowLoggingCallback {
    public ActivityAdCallback(AdActivity activity) {
        activity.super();
    }
}
