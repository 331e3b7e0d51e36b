/*
 * Holds what a scheduling pass needs: converters looked up by backend name, an Executor for work
 * off the caller's thread, and the SQLite store that events go to. All three are fixed at
 * construction.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Hands events to their backend's converter and stores them on a worker thread (DataTransport's DefaultScheduler).
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    /** The converters by backend name. */
    public final Map<String, EventConverter> backends;
    public final Executor worker;
    public final EventSqlStore eventStore;

    public EventScheduler(Map<String, EventConverter> backends, Executor worker, EventSqlStore eventStore) {
        this.backends = backends;
        this.worker = worker;
        this.eventStore = eventStore;
    }
}
