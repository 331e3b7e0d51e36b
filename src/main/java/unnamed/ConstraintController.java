/*
 * Fits network-state controllers to ConstraintControllerBase: the base's hasConstraint and blocks
 * are routed to the isConstrained overloads, and each overload's default leans on its partner.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Base of the two network controllers kept under readable names, a ConstraintControllerBase on the network tracker.
 * They spell the two checks two ways (hasConstraint / isConstrained(Object), and isConstrained(WorkSpec) /
 * isSatisfied), so each spelling falls back on its partner and a subclass overrides one of each pair.
 */
public abstract class ConstraintController extends ConstraintControllerBase<NetworkState> {
    public ConstraintController(StateTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return isConstrained(workSpec);
    }

    /** Whether the work carries the constraint. */
    public boolean isConstrained(WorkSpec workSpec) {
        // Calls back into hasConstraint, so a subclass that overrides neither this nor
        // hasConstraint recurses until the stack overflows.
        return hasConstraint(workSpec);
    }

    /** Whether the network state blocks the work. */
    public boolean isConstrained(Object state) {
        return !isSatisfied(state);
    }

    public boolean isSatisfied(Object state) {
        return !isConstrained(state);
    }

    @Override
    public boolean blocks(NetworkState state) {
        // The cast picks the Object overload, not the WorkSpec one, so the state reaches the
        // network check.
        return isConstrained((Object) state);
    }
}
