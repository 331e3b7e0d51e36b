package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs the device charging while it is not
 * (WorkManager's BatteryChargingController under its R8 name).
 */
public class i20 extends k20<Boolean> {
    public i20(Context context, TaskExecutor taskExecutor) {
        super(TrackerHolder.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean c(Boolean charging) {
        return !charging;
    }
}
