/*
 * Tells WorkManager whether work that needs the battery not low must wait, using a battery-not-low
 * tracker shared through TrackerHolder.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs the battery not low while it is low
 * (WorkManager's BatteryNotLowController).
 */
public class BatteryNotLowController extends ConstraintControllerBase<Boolean> {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        // The tracker comes from TrackerHolder, so controllers built from the same holder share
        // one tracker.
        super(TrackerHolder.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean blocks(Boolean notLow) {
        // A low battery blocks; otherwise the work may run.
        return !notLow;
    }
}
