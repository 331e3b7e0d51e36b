/*
 * Bundles two collaborators for upload scheduling: a source of backend contexts with pending
 * events, and a scheduler that takes a context and an attempt number. Both are fixed at
 * construction, and nothing here calls them.
 */
package unnamed;

/**
 * Starts upload work for every backend that has stored events (DataTransport's WorkInitializer): {@code store} lists
 * the backends, {@code scheduler} schedules the work.
 */
public final class WorkInitializer {
    public final ContextSource store;
    public final WorkScheduler scheduler;

    public WorkInitializer(ContextSource store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    /** The backends with events waiting. */
    public interface ContextSource {
        Iterable loadActiveContexts();
    }

    /** Schedules the upload of a backend's events; the int is the attempt number. */
    public interface WorkScheduler {
        void schedule(TransportContext context, int attempt);
    }
}
