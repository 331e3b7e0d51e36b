/*
 * Both fields start at 1, the identity scale, and are overwritten in place by ScaleData's
 * animation.
 */
package unnamed;

/** A scale on x and y (Lottie's ScaleXY keeps these fields private). */
public class ScaleXY {
    public float scaleX = 1f;
    public float scaleY = 1f;
}
