/*
 * Wraps one result so it can be posted as a Runnable; run passes the list unchanged to onLoaded,
 * on whichever thread runs it.
 */
package unnamed;

import java.util.List;

/**
 * Hands the loaded Roku app list to its callback on the main thread.
 */
public final class RokuAppsLoadedTask implements Runnable {
    public final RokuAppsCallback callback;
    public final List<AppEntry> apps;

    public RokuAppsLoadedTask(RokuAppsCallback callback, List<AppEntry> apps) {
        this.callback = callback;
        this.apps = apps;
    }

    @Override
    public void run() {
        callback.onLoaded(apps);
    }
}
