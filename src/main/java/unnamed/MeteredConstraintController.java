/*
 * Decides, for work whose required network type is METERED, whether the shared network state
 * blocks it.
 */
package unnamed;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs a metered network while there is none (WorkManager's NetworkMeteredController, the one
 * WorkConstraintsTracker runs). Unlike {@link NetworkMeteredController} it asks for a metered network below API 26 too.
 */
public class MeteredConstraintController extends ConstraintControllerBase<NetworkState> {
    public MeteredConstraintController(Context context, TaskExecutor taskExecutor) {
        // Every network controller takes the same tracker from the TrackerHolder singleton, so
        // they all see one state.
        super(TrackerHolder.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean blocks(NetworkState state) {
        // Blocks unless the network is both connected and metered; e.g. a connected unmetered
        // network gives true, so the work waits.
        return !state.isConnected || !state.isMetered;
    }
}
