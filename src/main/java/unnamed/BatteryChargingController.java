/*
 * Tells WorkManager whether work that needs charging must wait, using a battery-charging tracker
 * shared through TrackerHolder.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs the device charging while it is not
 * (WorkManager's BatteryChargingController).
 */
public class BatteryChargingController extends ConstraintControllerBase<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        // The tracker comes from TrackerHolder, so controllers built from the same holder share
        // one tracker.
        super(TrackerHolder.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean blocks(Boolean charging) {
        // Not charging blocks; charging lets the work run.
        return !charging;
    }
}
