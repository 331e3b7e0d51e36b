/*
 * Handles a change it is notified of.
 */
package unnamed;

/** Handles a change it is told of. */
public interface ChangeReceiver {
    void handleEvent();

    /** Hears changes on a receiver's behalf. */
    interface Listener {
    }
}
