/*
 * Decides, for work that requires a CONNECTED network, whether the shared network state blocks it.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs a network while there is none
 * (WorkManager's NetworkConnectedController).
 */
public class NetworkConnectedController extends ConstraintControllerBase<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(TrackerHolder.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean blocks(NetworkState state) {
        // Only connectivity counts; a metered or roaming network still lets the work run.
        return !state.isConnected;
    }
}
