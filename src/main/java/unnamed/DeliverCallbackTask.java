package unnamed;

public final class DeliverCallbackTask implements Runnable {
    public final AdManager.LoadCallback owner;
    public final AdNetwork result;

    public DeliverCallbackTask(AdManager.LoadCallback loadCallback, AdNetwork adNetwork) {
        this.owner = loadCallback;
        this.result = adNetwork;
    }

    @Override
    public final void run() {
        AdManager.LoadCallback loadCallback = this.owner;
        AdNetwork adNetwork = this.result;
        // The callback is cleared only after onAdLoaded returns normally. If it throws, the
        // exception is printed and adCallback stays set. Nothing happens when no callback is set.
        AdManager manager = loadCallback.outer;

        AdLoadCallback callback = manager.adCallback;
        if (callback != null) {
            try {
                callback.onAdLoaded(adNetwork);
                manager.adCallback = null;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }
}
