/*
 * Keeps the ids of matching work, subscribes to its tracker only while that list is non-empty, and
 * reports met or not met to its callback. replace rebuilds the list and reports at once from the
 * last value; onValue stores each new tracker value and reports again. Both paths meet in
 * updateCallback, which stays silent with no callback or no ids.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * A constraint controller (WorkManager's ConstraintController). It keeps the ids of the tracked work that carries its
 * constraint, listens to its tracker while there are any, and tells its callback whether that work is blocked by the
 * tracker's latest value. WorkConstraintsTracker reads its fields directly.
 */
public abstract class ConstraintControllerBase<T> {
    /** Told whether the controller's work is blocked; both do nothing unless overridden. */
    public interface OnConstraintUpdatedCallback {
        default void onConstraintMet(List<String> workSpecIds) {
        }

        default void onConstraintNotMet(List<String> workSpecIds) {
        }
    }

    /** Ids of the tracked work that has this constraint. */
    public final List<String> workSpecIds = new ArrayList<>();
    /** The tracker's latest value, null until it reports one. */
    public T currentValue;
    public final StateTracker<T> tracker;
    public OnConstraintUpdatedCallback callback;

    public ConstraintControllerBase(StateTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether the work carries this controller's constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the value blocks the work. */
    public abstract boolean blocks(T value);

    /** Keeps the ids of the work with this constraint and listens to the tracker only while there are some. */
    public void replace(Iterable<WorkSpec> workSpecs) {
        // Cleared first, so ids of work that left the set or lost the constraint are dropped; a
        // spec passed twice adds its id twice.
        workSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Reports right away from the stored value instead of waiting for the tracker's next
        // change.
        updateCallback(callback, currentValue);
    }

    public void updateCallback(OnConstraintUpdatedCallback callback, T value) {
        if (callback == null || workSpecIds.isEmpty()) {
            return;
        }
        // A null value counts as blocked, so before the tracker's first report every id is told
        // not met.
        if (value == null || blocks(value)) {
            // The callback receives this controller's own list, which the next replace clears and
            // refills.
            callback.onConstraintNotMet(workSpecIds);
        } else {
            callback.onConstraintMet(workSpecIds);
        }
    }

    /** The tracker's new value. */
    public void onValue(T value) {
        currentValue = value;
        updateCallback(callback, value);
    }
}
