/*
 * Lets a property build the keyframe animation that drives its value; K is the keyframe type and A
 * is the output type.
 */
package unnamed;

/** Any animatable property that can build its animation (Lottie's AnimatableValue). */
public interface PointValueData<K, A> {
    BaseKeyframeAnimation<K, A> createAnimation();
}
