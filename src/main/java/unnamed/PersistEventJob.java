/*
 * Captures a scheduler, a transport context and an event, then hands the pair to the scheduler's
 * eventStore when run, so the write happens on whichever thread runs it and at that later time.
 */
package unnamed;

/**
 * Stores one event of a backend in the scheduler's event store; run on the scheduler's worker.
 */
public final class PersistEventJob implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContext transportContext;
    public final EventData event;

    public PersistEventJob(EventScheduler scheduler, TransportContext transportContext, EventData event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public void run() {
        scheduler.eventStore.persist(transportContext, event);
    }
}
