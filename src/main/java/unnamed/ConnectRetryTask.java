/*
 * Uses the shared manager's retries counter to allow one background reconnect to the stored host.
 * Any later run hands over to the listener's reset instead.
 */
package unnamed;

import com.connectsdk.core.Util;

/**
 * Runs after a failed Sony connect: tries once more in the background; a second failure in a row
 * resets the listener instead of trying again.
 */
public final class ConnectRetryTask implements Runnable {
    public final SonyConnectionManager.Listener listener;

    public ConnectRetryTask(SonyConnectionManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SonyConnectionManager manager = SonyConnectionManager.getInstance();
        // The post-increment compares the old value: at 0 it reconnects and leaves 1, and at 1 or
        // more it resets.
        if (manager.retries++ < 1) {
            Util.runInBackground(() -> manager.connect(null, manager.host));
        } else {
            listener.onReset();
        }
    }
}
