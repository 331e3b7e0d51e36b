package unnamed;

/**
 * The listener WorkConstraintsTracker is given for work whose constraints are all met or not (WorkManager's
 * WorkConstraintsCallback under its R8 name); the tracker only keeps it.
 */
public interface g20 {
}
