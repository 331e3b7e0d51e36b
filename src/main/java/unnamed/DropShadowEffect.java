/*
 * Each property is a Source that builds its own keyframe animation on demand. The public fields
 * stay null until assigned.
 */
package unnamed;

/** Drop-shadow properties (Lottie's DropShadowEffect): colour, opacity, direction, distance and radius. */
public class DropShadowEffect {

    /** An animatable property that builds its animation. */
    public interface Source<T> {
        BaseKeyframeAnimation<T, T> createAnimation();
    }

    public Source<Integer> color;
    public Source<Float> opacity;
    public Source<Float> direction;
    public Source<Float> distance;
    public Source<Float> radius;
}
