package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs a metered network while there is none, taking any connection below API 26 where metering is
 * not known (WorkManager's NetworkMeteredController). WorkConstraintsTracker runs {@link MeteredConstraintController}.
 */
public class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(TrackerHolder.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isConstrained(WorkSpec workSpecRecord) {
        // Applies only to work whose required network type is METERED.
        return workSpecRecord.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isSatisfied(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // From API 26 the network must be connected and metered. Below 26 metering is not known,
        // so any connection will do.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? networkState.isConnected && networkState.isMetered : networkState.isConnected;
    }
}
