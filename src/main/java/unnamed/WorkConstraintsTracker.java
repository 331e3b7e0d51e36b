package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class WorkConstraintsTracker implements k20.a {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final g20 listener;
    public final k20<?>[] trackers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, g20 listener) {
        // The application context keeps the trackers from holding the caller's Activity or
        // Service.
        Context applicationContext = context.getApplicationContext();
        this.listener = listener;
        // isConstrained checks controllers in this order and logs the first match.
        this.trackers = new k20[]{
                new i20(applicationContext, taskExecutor),
                new j20(applicationContext, taskExecutor),
                new p20(applicationContext, taskExecutor),
                new l20(applicationContext, taskExecutor),
                new UnmeteredConstraintController(applicationContext, taskExecutor),
                new n20(applicationContext, taskExecutor),
                new m20(applicationContext, taskExecutor)
        };
        this.lock = new Object();
    }

    public boolean isConstrained(String workSpecId) {
        // The one lock serializes all three methods, so controllers are never read while being
        // replaced or cleared.
        synchronized (this.lock) {
            k20<?>[] all = this.trackers;
            int length = all.length;
            for (int i = 0; i < length; i++) {
                k20 constraintController = all[i];
                Object obj = constraintController.b;
                if (obj != null && constraintController.c(obj) && constraintController.a.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName()));
                    // This returns false as soon as any controller has a non-null value that c()
                    // accepts and lists this id; true means none matched.
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Controllers are detached first, reloaded, then reattached, so none reports to this tracker
     * while its list is half replaced.
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            for (k20 constraintController : this.trackers) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    // e runs only when d actually changes, so repeated calls don't notify twice.
                    constraintController.e(null, constraintController.b);
                }
            }
            for (k20<?> constraintController2 : this.trackers) {
                constraintController2.d(workSpecs);
            }
            for (k20 constraintController3 : this.trackers) {
                if (constraintController3.d != this) {
                    constraintController3.d = this;
                    constraintController3.e(this, constraintController3.b);
                }
            }
        }
    }

    public void resetAll() {
        synchronized (this.lock) {
            for (k20 constraintController : this.trackers) {
                // Only non-empty controllers are cleared and passed to c.b; empty ones are left
                // untouched.
                if (!constraintController.a.isEmpty()) {
                    constraintController.a.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
