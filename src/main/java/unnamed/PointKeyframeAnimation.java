package unnamed;

import android.graphics.PointF;
import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation a() {
        // Returns a new PointAnimator, built from field a, on every call.
        return new PointAnimator(this.a);
    }
}
