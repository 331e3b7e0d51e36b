/*
 * Runs a cancellation as a Runnable: run only delegates to the subclass's perform, which can
 * cancel each id with handleWork and then call onWorkHandled once, so the schedulers pick up work
 * afterwards.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;

/**
 * A WorkManager task that cancels work (WorkManager's CancelWorkRunnable): run calls perform, which cancels each
 * work id through handleWork and then lets the schedulers take the next work through onWorkHandled.
 */
public abstract class WorkRunnableBase implements Runnable {
    @Override
    public void run() {
        perform();
    }

    public abstract void perform();

    /** Marks the work cancelled, stops it if it runs, and takes it off the schedulers. */
    public void handleWork(WorkManagerImpl workManager, String workId) {
        // The order is database state first, then the processor stops the running worker, then
        // every scheduler drops the same id.
        workManager.getWorkDatabase().workSpecDao().setState(WorkInfo.State.CANCELLED, workId);
        workManager.getProcessor().stopAndCancelWork(workId);
        for (Scheduler scheduler : workManager.getSchedulers()) {
            scheduler.cancel(workId);
        }
    }

    public void onWorkHandled(WorkManagerImpl workManager) {
        // Hands the manager's configuration, database and scheduler list to
        // WorkSchedulers.schedule, so scheduling runs against the state left after cancelling.
        WorkSchedulers.schedule(workManager.getConfiguration(), workManager.getWorkDatabase(), workManager.getSchedulers());
    }
}
