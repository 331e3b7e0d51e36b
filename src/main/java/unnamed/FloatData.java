/*
 * Holds a keyframe list and, on every call to createAnimation, builds a new FloatKeyframeAnimation
 * over that same list.
 */
package unnamed;

import java.util.List;

/** Animatable float keyframes (Lottie's AnimatableFloatValue, whose base class is package-private). */
public class FloatData {
    public final List<Keyframe<Float>> keyframes;

    public FloatData(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
