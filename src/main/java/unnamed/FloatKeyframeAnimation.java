/*
 * Gives each frame's value by linear interpolation between the keyframe's start and end, weighted
 * by progress.
 */
package unnamed;

import java.util.List;

/** A float animated between keyframe values. */
public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValueAt(Keyframe<Float> keyframe, float keyframeProgress) {
        // A missing keyframe or start value gives 0, and a missing end value holds the start
        // value.
        if (keyframe == null || keyframe.startValue == null) {
            return 0f;
        }
        float start = keyframe.startValue;
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        // For example, start 2, end 10 and progress 0.25 give 2 + 8 × 0.25 = 4.
        return start + (end - start) * keyframeProgress;
    }

    public float getFloatValue() {
        return getValue();
    }
}
