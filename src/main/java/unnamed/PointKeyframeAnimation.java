package unnamed;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation<PointF2, PointF2> {
    public PointKeyframeAnimation(List<Keyframe<PointF2>> list) {
        super(list);
    }

    @Override
    public KeyframeAnimator a() {
        // Returns a new PointAnimator, built from field a, on every call.
        return new PointAnimator(this.a);
    }
}
