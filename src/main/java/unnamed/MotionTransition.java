/*
 * Holds the shared value id and the target value that trigger a view transition.
 */
package unnamed;

/**
 * A view transition triggered by a ConstraintLayout shared value (the library's ViewTransition is
 * package-private).
 */
public class MotionTransition {
    public int sharedValueId;
    public int sharedValueTarget;

    /** Told about a transition's progress. */
    public interface TransitionListener {
    }
}
