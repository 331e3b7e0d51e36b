/*
 * Holds integer keyframes and builds an animation that rounds between each keyframe's start and
 * end values.
 */
package unnamed;

import java.util.List;

/** Animatable integer keyframes, such as an opacity of 0..100. */
public class IntegerData {
    public final List<Keyframe<Integer>> keyframes;

    public IntegerData(List<Keyframe<Integer>> keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new BaseKeyframeAnimation<Integer, Integer>(keyframes) {
            @Override
            public Integer getValueAt(Keyframe<Integer> keyframe, float keyframeProgress) {
                // A missing keyframe or start value gives 0, and a missing end value holds the
                // start value.
                if (keyframe == null || keyframe.startValue == null) {
                    return 0;
                }
                int start = keyframe.startValue;
                int end = keyframe.endValue == null ? start : keyframe.endValue;
                // Example: start 20, end 100 and progress 0.25 give 20 + 80 × 0.25 = 40. Rounding
                // keeps the result a whole number.
                return Math.round(start + (end - start) * keyframeProgress);
            }
        };
    }
}
