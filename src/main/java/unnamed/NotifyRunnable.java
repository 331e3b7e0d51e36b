/*
 * Posts an ad-shown notification for one network to the callback on the listener's outer object.
 */
package unnamed;

public final class NotifyRunnable implements Runnable {
    public final AdDisplay.NetworkListener listener;
    public final AdNetwork network;

    @Override
    public final void run() {
        final AdDisplay.NetworkListener listener = this.listener;
        final AdNetwork adNetwork = network;
        // The callback is read when run executes, not at construction; if it is null nothing
        // happens, and any throwable from onAdShowed is printed rather than propagated.
        AdCallback adCallback = listener.outer.callback;
        if (adCallback != null) {
            try {
                adCallback.onAdShowed(adNetwork);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public NotifyRunnable(AdDisplay.NetworkListener listener, AdNetwork adNetwork) {
        this.listener = listener;
        this.network = adNetwork;
    }
}
