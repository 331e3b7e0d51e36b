/*
 * Builds an animation that interpolates each axis linearly from a keyframe's start scale to its
 * end scale. Every result is written into one reused ScaleXY, so a caller that keeps a result must
 * copy it.
 */
package unnamed;

import java.util.List;

/** Animatable x/y scale keyframes. */
public class ScaleData {
    public final List<Keyframe<ScaleXY>> keyframes;

    public ScaleData(List<Keyframe<ScaleXY>> keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new BaseKeyframeAnimation<ScaleXY, ScaleXY>(keyframes) {
            final ScaleXY scale = new ScaleXY();

            @Override
            public ScaleXY getValueAt(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
                // With no keyframe or start value, the reused scale comes back unchanged: 1, 1
                // until the first interpolation.
                if (keyframe == null || keyframe.startValue == null) {
                    return scale;
                }
                ScaleXY start = keyframe.startValue;
                // With no end value, the start is held. Example: 1, 1 to 2, 0.5 at progress 0.5
                // gives 1.5, 0.75.
                ScaleXY end = keyframe.endValue == null ? start : keyframe.endValue;
                scale.scaleX = start.scaleX + (end.scaleX - start.scaleX) * keyframeProgress;
                scale.scaleY = start.scaleY + (end.scaleY - start.scaleY) * keyframeProgress;
                return scale;
            }
        };
    }
}
