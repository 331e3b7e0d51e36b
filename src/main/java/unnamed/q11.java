package unnamed;

/**
 * Starts upload work for every backend that has stored events (DataTransport's WorkInitializer): {@code b} lists the
 * backends, {@code c} schedules the work.
 */
public final class q11 {
    public final ContextSource b;
    public final WorkScheduler c;

    public q11(ContextSource b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }

    /** The backends with events waiting. */
    public interface ContextSource {
        Iterable E();
    }

    /** Schedules the upload of a backend's events; the int is the attempt number. */
    public interface WorkScheduler {
        void a(TransportContext context, int attempt);
    }
}
