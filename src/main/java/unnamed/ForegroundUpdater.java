/*
 * WorkManager foreground updater. setForegroundAsync returns a future at once and does its work on
 * the task executor's thread. There it looks up the work spec for the UUID, has the foreground
 * processor start foreground for that spec id, and sends a notify intent to the system foreground
 * service. The future completes with null on success, or exceptionally with whatever was thrown,
 * including the error for unknown or finished work.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public class ForegroundUpdater implements androidx.work.ForegroundUpdater {
    public final TaskExecutor mTaskExecutor;
    public final ForegroundProcessor mForegroundProcessor;
    public final WorkSpecDao mWorkSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.mForegroundProcessor = foregroundProcessor;
        this.mTaskExecutor = taskExecutor;
        this.mWorkSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(final Context context, final UUID uuid, final ForegroundInfo foregroundInfo) {
        final SettableFuture<Void> future = new SettableFuture<>();
        TaskExecutor taskExecutor = this.mTaskExecutor;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    // When the future already holds a WorkerResult.Failure value, the update is
                    // skipped and the future is simply completed with null.
                    if (!(future.value instanceof WorkerResult.Failure)) {
                        String workSpecId = uuid.toString();
                        WorkSpec workSpec = ((WorkSpecDao_Impl) ForegroundUpdater.this.mWorkSpecDao).getWorkSpec(workSpecId);
                        // An unknown id and finished work both throw here, and the catch below
                        // turns that into the future's exception.
                        if (workSpec == null || workSpec.state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ForegroundProcessor processor = ForegroundUpdater.this.mForegroundProcessor;
                        ForegroundInfo info = foregroundInfo;
                        ((Processor) processor).startForeground(workSpecId, info);
                        // The intent carries the spec's generational id and the foreground info,
                        // and startService delivers it.
                        Intent createNotifyIntent = SystemForegroundDispatcher.createNotifyIntent(context, WorkSpecKt.generationalId(workSpec), foregroundInfo);
                        context.startService(createNotifyIntent);
                    }
                    future.set(null);
                } catch (Throwable th) {
                    // Catching Throwable keeps every failure inside the future instead of letting
                    // it escape on the task thread.
                    future.setException(th);
                }
            }
        };
        taskExecutor.executeOnTaskThread(runnable);
        return future;
    }
}
