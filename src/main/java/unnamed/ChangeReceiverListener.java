/*
 * Receives notice that a load failed.
 */
package unnamed;

/** Hears that a load failed. */
public interface ChangeReceiverListener {
    void onError();

    /** Sends events to the listeners. */
    class Dispatcher {
    }
}
