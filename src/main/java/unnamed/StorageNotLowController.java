/*
 * Connects the storage-not-low tracker from the shared TrackerHolder to the base controller. Only
 * work specs that require storage not low are considered, and that work is blocked while the
 * tracked value is false.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs storage not low while it is low
 * (WorkManager's StorageNotLowController).
 */
public class StorageNotLowController extends ConstraintControllerBase<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(TrackerHolder.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean blocks(Boolean notLow) {
        // The tracker reports true when storage is not low, so false blocks the work.
        return !notLow;
    }
}
