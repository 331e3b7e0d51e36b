package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(TrackerHolder.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isConstrained(WorkSpec workSpecRecord) {
        // Applies only to work whose required network type is CONNECTED.
        return workSpecRecord.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isSatisfied(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // From API 26 a metered network is rejected only while it is also roaming. Below 26 any
        // metered network is rejected.
        return Build.VERSION.SDK_INT >= 26 ? (networkState.isMetered && networkState.isRoaming) ? false : true : true ^ networkState.isMetered;
    }
}
