package unnamed;

import java.util.Iterator;

/**
 * Schedules the first upload attempt of every backend with stored events, run inside the event store's transaction.
 */
public final class StateCleanupTask implements TransactionRunner.TransactionBlock {
    public final WorkInitializer owner;

    @Override
    public final Object execute() {
        // Inside the transaction, every backend with stored events is scheduled with attempt 1.
        WorkInitializer target = this.owner;
        Iterator it = target.store.loadActiveContexts().iterator();
        while (it.hasNext()) {
            target.scheduler.schedule((TransportContext) it.next(), 1);
        }
        return null;
    }

    public StateCleanupTask(WorkInitializer owner) {
        this.owner = owner;
    }
}
