package unnamed;

import android.graphics.PointF;
import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // Returns a new PointAnimator, built from the keyframes, on every call.
        return new PointAnimator(this.keyframes);
    }
}
