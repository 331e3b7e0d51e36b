/*
 * A Callable whose result is always null. Holding the controller's monitor, it gets the storage
 * from the controller and records the current date as that storage formats it.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Stores today's date as a heartbeat to send, under the controller's lock. */
public final class FlushHeartbeatTask implements Callable<Void> {
    public final HeartbeatController controller;

    public FlushHeartbeatTask(HeartbeatController controller) {
        this.controller = controller;
    }

    @Override
    public Void call() {
        // Locking the controller object keeps this record from interleaving with any other code
        // that locks the same controller.
        synchronized (controller) {
            HeartbeatStorage storage = controller.storage.get();
            storage.recordHeartbeatDate(storage.formatDate(System.currentTimeMillis()));
        }
        return null;
    }
}
