/*
 * run uses the static app-open ad manager shared by all AppOpenAdActivity instances, showing the
 * ad over this activity and reporting to its appOpenCallback.
 */
package unnamed;

import androidx.appcompat.app.AppOpenAdActivity;

/**
 * Shows the loaded app-open ad over the activity.
 */
public class ShowAppOpenRunnable implements Runnable {
    public final AppOpenAdActivity activity;

    public ShowAppOpenRunnable(AppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppOpenAdActivity.appOpenAdManager.show(activity, activity.appOpenCallback);
    }
}
