/*
 * A Runnable wrapper so onFailed can be posted to a handler; it only forwards the call.
 */
package unnamed;

/**
 * Tells the callback on the main thread that the Roku app list could not be loaded.
 */
public final class LoadFailedTask implements Runnable {
    public final RokuAppsCallback callback;

    public LoadFailedTask(RokuAppsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
