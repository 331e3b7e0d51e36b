package unnamed;

public final class DeliverCallbackTask implements Runnable {
    public final AdManager.LoadCallback loadCallback;
    public final AdNetwork network;

    public DeliverCallbackTask(AdManager.LoadCallback loadCallback, AdNetwork adNetwork) {
        this.loadCallback = loadCallback;
        this.network = adNetwork;
    }

    @Override
    public final void run() {
        // The callback is cleared only after onAdLoaded returns normally. If it throws, the
        // exception is printed and adCallback stays set. Nothing happens when no callback is set.
        AdManager manager = loadCallback.outer;

        AdLoadCallback callback = manager.adCallback;
        if (callback != null) {
            try {
                callback.onAdLoaded(network);
                manager.adCallback = null;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }
}
