/*
 * Holds the animatable corner radius of a rounded-corners shape.
 */
package unnamed;

/** The rounded-corners model: an animatable corner radius. */
public class AnimatableShape {
    public final FloatData cornerRadius;

    public AnimatableShape(FloatData cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
