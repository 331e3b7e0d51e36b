/*
 * Keeps the mutable state a client of the app-update service carries between binding and
 * unbinding: the bound service and its connection, binding flags, and a queue of tasks that wait
 * until the service is available. Fields are public and unsynchronized, so callers decide the
 * order of updates.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.play.core.appupdate.internal.zzf;

import java.util.ArrayList;
import java.util.List;

/**
 * The client of Play's app-update service: the bound service, its connection and the tasks waiting for it.
 */
public final class AppUpdateState {
    public final Context context;
    public final PlayCoreLogger logger;
    /**
     * Tasks wait here while the service is not yet bound.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public zzf service;
    public ServiceConnection connection;
    public IBinder.DeathRecipient deathRecipient;
    public boolean bound;
    /**
     * Separate from bound: this one is set while a bind has been asked for but has not yet
     * arrived.
     */
    public boolean bindingInProgress;

    public AppUpdateState(Context context, PlayCoreLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    /** After the service is let go nothing will run the waiting tasks, so they are dropped. */
    public void onServiceUnbound() {
        // Only the queue is cleared; the service, connection and flags are left for the caller to
        // reset.
        pendingTasks.clear();
    }
}
