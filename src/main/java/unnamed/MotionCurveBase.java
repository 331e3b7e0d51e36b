/*
 * Contract for curves that map time to position and report velocity.
 */
package unnamed;

/** A motion curve: the position at a time, the velocity there, and whether it has stopped. */
public interface MotionCurveBase {
    boolean isFinished();

    float getInterpolation(float time);

    float getVelocity();
}
