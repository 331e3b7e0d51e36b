package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * A constraint controller under its R8 name (WorkManager's ConstraintController). It keeps the ids of the tracked work
 * that carries its constraint, listens to its tracker while there are any, and tells its callback whether that work is
 * blocked by the tracker's latest value. WorkConstraintsTracker reads the short names directly.
 */
public abstract class k20<T> {
    /** Told whether the controller's work is blocked; both do nothing unless overridden. */
    public interface a {
        default void onConstraintMet(List<String> workSpecIds) {
        }

        default void onConstraintNotMet(List<String> workSpecIds) {
        }
    }

    /** Ids of the tracked work that has this constraint. */
    public final List<String> a = new ArrayList<>();
    /** The tracker's latest value, null until it reports one. */
    public T b;
    public final StateTracker<T> c;
    public a d;

    public k20(StateTracker<T> tracker) {
        this.c = tracker;
    }

    /** Whether the work carries this controller's constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the value blocks the work. */
    public abstract boolean c(T value);

    /** Keeps the ids of the work with this constraint and listens to the tracker only while there are some. */
    public void d(Iterable<WorkSpec> workSpecs) {
        a.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                a.add(workSpec.id);
            }
        }
        if (a.isEmpty()) {
            c.b(this);
        } else {
            c.a(this);
        }
        e(d, b);
    }

    public void e(a callback, T value) {
        if (callback == null || a.isEmpty()) {
            return;
        }
        if (value == null || c(value)) {
            callback.onConstraintNotMet(a);
        } else {
            callback.onConstraintMet(a);
        }
    }

    /** The tracker's new value. */
    public void onValue(T value) {
        b = value;
        e(d, value);
    }
}
