/*
 * Tracks whether work specs may run, using seven controllers for battery charging, battery not
 * low, storage not low, network connected, unmetered, not roaming and metered. replaceWorkSpecs
 * hands the new spec set to every controller and registers this tracker as their callback;
 * isConstrained asks them whether an id is blocked; resetAll clears them and unregisters them from
 * their trackers. Each of these three methods holds the same lock, so a check never sees a
 * half-replaced set.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class WorkConstraintsTracker implements ConstraintControllerBase.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback listener;
    public final ConstraintControllerBase<?>[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        // Only the application context reaches the controllers, so they don't keep the passed
        // context alive.
        Context applicationContext = context.getApplicationContext();
        this.listener = listener;
        this.controllers = new ConstraintControllerBase[]{
                new BatteryChargingController(applicationContext, taskExecutor),
                new BatteryNotLowController(applicationContext, taskExecutor),
                new StorageNotLowController(applicationContext, taskExecutor),
                new NetworkConnectedController(applicationContext, taskExecutor),
                new UnmeteredConstraintController(applicationContext, taskExecutor),
                new NetworkNotRoamingController(applicationContext, taskExecutor),
                new MeteredConstraintController(applicationContext, taskExecutor)
        };
        this.lock = new Object();
    }

    public boolean isConstrained(String workSpecId) {
        synchronized (this.lock) {
            ConstraintControllerBase<?>[] all = this.controllers;
            int length = all.length;
            for (int i = 0; i < length; i++) {
                ConstraintControllerBase constraintController = all[i];
                // A controller whose currentValue is null is skipped, so it never blocks. For
                // example, if the network controller holds a value that blocks() accepts and its
                // ids contain "a", isConstrained("a") returns false while isConstrained("b") moves
                // on to the next controller.
                Object value = constraintController.currentValue;
                if (value != null && constraintController.blocks(value) && constraintController.workSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName()));
                    // This returns false as soon as any controller has a non-null value that blocks()
                    // accepts and lists this id; true means none matched.
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            for (ConstraintControllerBase constraintController : this.controllers) {
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    // updateCallback runs only when the callback actually changes, so repeated calls don't notify twice.
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            // Specs are replaced while no controller points at this tracker; the third loop then
            // reattaches it and calls updateCallback with the current value, so the tracker is
            // told about the new spec set once per controller.
            for (ConstraintControllerBase<?> constraintController : this.controllers) {
                constraintController.replace(workSpecs);
            }
            for (ConstraintControllerBase constraintController : this.controllers) {
                if (constraintController.callback != this) {
                    constraintController.callback = this;
                    constraintController.updateCallback(this, constraintController.currentValue);
                }
            }
        }
    }

    public void resetAll() {
        synchronized (this.lock) {
            for (ConstraintControllerBase constraintController : this.controllers) {
                // Only non-empty controllers are cleared and taken off their tracker; empty ones are
                // left untouched.
                if (!constraintController.workSpecIds.isEmpty()) {
                    constraintController.workSpecIds.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}
