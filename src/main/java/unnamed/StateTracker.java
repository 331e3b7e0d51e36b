/*
 * Keeps the controllers that listen to one state and pushes them a new reading whenever a listener
 * joins. addListener registers the controller, calls the subclass's read, and passes the value to
 * every listener, not only the new one. Both methods lock the tracker, so adding and removing
 * never overlap a notification pass.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One device state the constraint controllers watch (WorkManager's ConstraintTracker, reduced): the state is read from
 * the system each time a controller starts listening and handed to every listening controller.
 */
public abstract class StateTracker<T> {
    /**
     * A LinkedHashSet keeps the order listeners joined in and ignores a controller added twice,
     * although adding it again still triggers a read and a notification.
     */
    private final Set<ConstraintControllerBase<T>> listeners = new LinkedHashSet<>();

    /** The state as the system reports it now. */
    protected abstract T read();

    /** Adds a listener, then reads the state and hands it to all listeners. */
    public synchronized void addListener(ConstraintControllerBase<T> listener) {
        listeners.add(listener);
        T value = read();
        for (ConstraintControllerBase<T> each : listeners) {
            each.onValue(value);
        }
    }

    /** Removes a listener. */
    public synchronized void removeListener(ConstraintControllerBase<T> listener) {
        listeners.remove(listener);
    }
}
