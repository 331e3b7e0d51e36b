/*
 * Interpolates a point linearly within one keyframe. The result is always the same PointF object,
 * overwritten on each call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** A point animated in a straight line between keyframe values; the same PointF is reused. */
public class PointAnimator extends BaseKeyframeAnimation<PointF, PointF> {
    /**
     * A caller that keeps the returned point must copy it, because the next call changes it.
     */
    public final PointF point = new PointF();

    public PointAnimator(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValueAt(Keyframe<PointF> keyframe, float keyframeProgress) {
        // A missing keyframe or start value gives (0,0) rather than null.
        if (keyframe == null || keyframe.startValue == null) {
            point.set(0f, 0f);
            return point;
        }
        PointF start = keyframe.startValue;
        // A missing end holds the start, so the point stays still. Example: start (0,10), end
        // (100,30) and progress 0.25 give (25,15).
        PointF end = keyframe.endValue == null ? start : keyframe.endValue;
        point.set(start.x + (end.x - start.x) * keyframeProgress, start.y + (end.y - start.y) * keyframeProgress);
        return point;
    }
}
