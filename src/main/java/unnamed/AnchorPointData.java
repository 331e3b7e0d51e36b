/*
 * Wraps a list of point keyframes and builds a PointAnimator over them whenever a layer needs an
 * animation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** Animatable point keyframes, such as a layer's anchor point. */
public class AnchorPointData implements PointValueData<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public AnchorPointData(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call makes a new animator over this same keyframe list.
        return new PointAnimator(keyframes);
    }
}
