package unnamed;

/**
 * The listener WorkConstraintsTracker is given for work whose constraints are all met or not (WorkManager's
 * WorkConstraintsCallback); the tracker only keeps it.
 */
public interface WorkConstraintsCallback {
}
