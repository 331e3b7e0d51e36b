package unnamed;

/**
 * Tells the callback on the main thread that the Roku app list could not be loaded.
 */
public final class LoadFailedTask implements Runnable {
    public final PhotoLoadCallback callback;

    public LoadFailedTask(PhotoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
