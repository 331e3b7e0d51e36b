package unnamed;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs a metered network while there is none
 * (WorkManager's NetworkMeteredController under its R8 name).
 */
public class m20 extends k20<NetworkState> {
    public m20(Context context, TaskExecutor taskExecutor) {
        super(TrackerHolder.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean c(NetworkState state) {
        return !state.isConnected || !state.isMetered;
    }
}
