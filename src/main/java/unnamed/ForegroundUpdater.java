package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

/**
 * Promotes running work to the foreground and posts its notification, all on the task executor.
 */
public class ForegroundUpdater implements ForegroundUpdatable {
    public final TaskExecutor mTaskExecutor;
    public final ForegroundProcessor mForegroundProcessor;
    public final WorkSpecDao mWorkSpecDao;

    static {
        Logger2.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.mForegroundProcessor = foregroundProcessor;
        this.mTaskExecutor = taskExecutor;
        this.mWorkSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> updateForegroundInfo(final Context context, final UUID uuid, final ForegroundInfo foregroundInfo) {
        // Completed on the executor. Any exception thrown there is delivered through this future,
        // not to the caller.
        final SettableFuture<Void> future = new SettableFuture<>();
        TaskExecutor taskExecutor = this.mTaskExecutor;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    // The update is skipped when the future already holds a Failure value.
                    if (!(future.value instanceof WorkerResult.Failure)) {
                        String workSpecId = uuid.toString();
                        WorkSpec workSpec = ((WorkSpecDaoImpl) ForegroundUpdater.this.mWorkSpecDao).getWorkSpec(workSpecId);
                        // A missing or finished work spec is an error, so foreground updates must
                        // arrive before the work finishes.
                        if (workSpec == null || workSpec.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ForegroundProcessor processor = ForegroundUpdater.this.mForegroundProcessor;
                        ForegroundInfo info = foregroundInfo;
                        ((ForegroundProcessorImpl) processor).startForeground(workSpecId, info);
                        Intent createNotifyIntent = ForegroundIntents.createNotifyIntent(context, workSpecId, foregroundInfo);
                        context.startService(createNotifyIntent);
                    }
                    future.set(null);
                } catch (Throwable th) {
                    future.setException(th);
                }
            }
        };
        ((TaskExecutorImpl) taskExecutor).executor.execute(runnable);
        return future;
    }
}
