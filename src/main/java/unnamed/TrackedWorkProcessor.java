/*
 * Shared state for constrained foreground work, built with its constraints tracker and filled in
 * by other code.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The constrained foreground work WorkSpecLoadRunnable adds to (kept package-private in WorkManager's
 * SystemForegroundDispatcher): work specs by id, the tracked set and its constraints tracker, under one lock.
 */
public class TrackedWorkProcessor {
    /**
     * HashMap and HashSet are not thread-safe on their own; this object is the one lock offered
     * for guarding both.
     */
    public final Object lock = new Object();
    public final Map<String, WorkSpec> workSpecsById = new HashMap<>();
    public final Set<WorkSpec> trackedWorkSpecs = new HashSet<>();
    public final WorkConstraintsTracker constraintsTracker;

    public TrackedWorkProcessor(WorkConstraintsTracker constraintsTracker) {
        this.constraintsTracker = constraintsTracker;
    }
}
