/*
 * A subclass handles both outcomes of a DataLoader load, and the host field decides which
 * activity's main thread runs them.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Receives the Roku app list that {@link DataLoader#loadAppList} loads, on the main thread of {@link #host}.
 */
public abstract class RokuAppsCallback implements DataLoader.LoadCallback {
    /** The activity whose main thread gets the result; set it before the load ends. */
    public Activity host;

    public abstract void onLoaded(List<AppEntry> apps);

    public abstract void onFailed();
}
