package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Blocks work that needs an unmetered network (from API 30 also a temporarily unmetered one) while there is no
 * connection or it is metered (WorkManager's NetworkUnmeteredController).
 */
public class UnmeteredConstraintController extends ConstraintController {
    public UnmeteredConstraintController(Context context, TaskExecutor taskExecutor) {
        // Watches the shared network state tracker taken from TrackerHolder.
        super(TrackerHolder.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        if(networkType == NetworkType.UNMETERED) {
            return true;
        }
        // TEMPORARILY_UNMETERED counts as this constraint only on API 30 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED;
    }

    @Override
    public boolean isConstrained(Object object) {
        NetworkState state = (NetworkState)object;
        // Work stays blocked while there is no connection or the connection is metered.
        return !state.isConnected || state.isMetered;
    }
}
