/*
 * A Runnable that asks the app's shared static app-open manager to load an ad for the given
 * activity.
 */
package unnamed;

import androidx.appcompat.app.AppOpenAdActivity;

/**
 * Loads the app-open ad for the next return to the app.
 */
public class LoadAppOpenRunnable implements Runnable {
    public final AppOpenAdActivity activity;

    public LoadAppOpenRunnable(AppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppOpenAdActivity.appOpenAdManager.load(activity, null);
    }
}
