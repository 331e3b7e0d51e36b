/*
 * Looks up the EventConverter in scheduler.backends under the context's backend name, decorates
 * the event with it, and hands a PersistEventJob to scheduler.worker. An unknown name or any
 * Exception only logs a warning through EventScheduler.LOGGER. On every path the callback is cast
 * to ScheduleCallbackImpl and null-checked.
 */
package unnamed;

import java.util.Objects;

/**
 * Schedules one event with the transport backend registered under its context's name.
 */
public final class ScheduleEventRunnable implements Runnable {
    public final EventScheduler scheduler;
    public final ScheduleCallback callback;
    public final TransportContext transportContext;
    public final EventData eventData;

    public ScheduleEventRunnable(
            EventScheduler scheduler,
            TransportContext transportContext,
            ScheduleCallback callback,
            EventData eventData) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        EventScheduler scheduler = this.scheduler;
        TransportContext ctx = this.transportContext;
        ScheduleCallback cb = this.callback;
        EventData data = this.eventData;

        // A null scheduler throws here, outside the try, so the catch below does not see it.
        Objects.requireNonNull(scheduler);
        try {
            EventConverter converter = scheduler.backends.get(ctx.getBackendName());
            // The converter is null when no backend is registered under that name.
            if (converter != null) {
                EventData normalized = converter.decorate(data);
                PersistEventJob job = new PersistEventJob(scheduler, ctx, normalized);
                // Persisting happens in the job handed to the worker, not in this run.
                scheduler.worker.execute(job);
                ScheduleCallbackImpl callbackImpl = (ScheduleCallbackImpl) cb;
                Objects.requireNonNull(callbackImpl);
            } else {
                String msg = String.format("Transport backend '%s' is not registered", ctx.getBackendName());
                EventScheduler.LOGGER.warning(msg);
                ScheduleCallbackImpl callbackImpl = (ScheduleCallbackImpl) cb;
                Objects.requireNonNull(callbackImpl);
            }
        } catch (Exception e) {
            EventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
            ScheduleCallbackImpl callbackImpl = (ScheduleCallbackImpl) cb;
            Objects.requireNonNull(callbackImpl);
        }
    }
}
