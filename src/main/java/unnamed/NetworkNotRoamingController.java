/*
 * Decides, for work that requires a NOT_ROAMING network, whether the shared network state blocks
 * it.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs a network that is not roaming while there is none
 * (WorkManager's NetworkNotRoamingController).
 */
public class NetworkNotRoamingController extends ConstraintControllerBase<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(TrackerHolder.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean blocks(NetworkState state) {
        // Blocks when offline or roaming; e.g. a connection while roaming gives true, and a
        // connection on the home network gives false.
        return !state.isConnected || state.isRoaming;
    }
}
