/*
 * Builds, once per process, four trackers whose read methods sample current state on demand:
 * connectivity, charging, battery level and storage. Each read queries the system afresh through
 * the application context, using sticky broadcasts for battery and storage instead of keeping a
 * receiver registered. getInstance creates the holder on its first call and returns the same one
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * The trackers the constraint controllers share, one set per process (WorkManager's Trackers). Each reads its state on
 * the caller's thread, so the task executor is not needed here.
 */
public final class TrackerHolder {
    /**
     * The process-wide holder, guarded by getInstance's class lock.
     */
    private static TrackerHolder instance;

    public final StateTracker<NetworkState> networkStateTracker;
    public final StateTracker<Boolean> batteryChargingTracker;
    public final StateTracker<Boolean> batteryNotLowTracker;
    public final StateTracker<Boolean> storageNotLowTracker;

    private TrackerHolder(final Context context) {
        networkStateTracker = new StateTracker<NetworkState>() {
            @Override
            protected NetworkState read() {
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                // With no active network the info is null, which counts as not connected.
                boolean connected = info != null && info.isConnected();
                // Roaming is read only when connected, because the && skips info when it is null.
                // Metered is asked of the manager either way.
                return new NetworkState(connected, manager.isActiveNetworkMetered(), connected && info.isRoaming());
            }
        };
        batteryChargingTracker = new StateTracker<Boolean>() {
            @Override
            protected Boolean read() {
                Intent battery = sticky(context, Intent.ACTION_BATTERY_CHANGED);
                // EXTRA_PLUGGED is 0 on battery power and nonzero for any kind of charger. No
                // battery broadcast means not charging.
                return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            }
        };
        batteryNotLowTracker = new StateTracker<Boolean>() {
            @Override
            protected Boolean read() {
                Intent battery = sticky(context, Intent.ACTION_BATTERY_CHANGED);
                if (battery == null) {
                    return false;
                }
                // An unknown status counts as not low, whatever the level. Otherwise level 20 of
                // scale 100 gives 0.2 > 0.15, which is not low, while exactly 15 gives 0.15, which
                // counts as low.
                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Low below 15 %, the system's own threshold.
                return battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_UNKNOWN
                        || level / (float) scale > 0.15f;
            }
        };
        storageNotLowTracker = new StateTracker<Boolean>() {
            @Override
            protected Boolean read() {
                Intent storage = sticky(context, Intent.ACTION_DEVICE_STORAGE_LOW);
                // The storage-low broadcast stays sticky only while storage is low, so its absence
                // means not low.
                return storage == null;
            }
        };
    }

    /** The last sticky broadcast of the action, or null. */
    static Intent sticky(Context context, String action) {
        // A null receiver registers nothing and only returns the current sticky intent that
        // matches the filter.
        return context.registerReceiver(null, new IntentFilter(action));
    }

    public static synchronized TrackerHolder getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            // The application context is kept so that the long-lived holder never retains an
            // activity.
            instance = new TrackerHolder(context.getApplicationContext());
        }
        return instance;
    }
}
