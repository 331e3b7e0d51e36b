package unnamed;

import java.util.List;

/** Animatable x/y scale keyframes. */
public class ScaleData {
    public final List<Keyframe<KeyframeTracker>> keyframes;

    public ScaleData(List<Keyframe<KeyframeTracker>> keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation<KeyframeTracker, KeyframeTracker> createAnimation() {
        return new BaseKeyframeAnimation<KeyframeTracker, KeyframeTracker>(keyframes) {
            final KeyframeTracker scale = new KeyframeTracker();

            @Override
            public KeyframeTracker getValueAt(Keyframe<KeyframeTracker> keyframe, float keyframeProgress) {
                if (keyframe == null || keyframe.startValue == null) {
                    return scale;
                }
                KeyframeTracker start = keyframe.startValue;
                KeyframeTracker end = keyframe.endValue == null ? start : keyframe.endValue;
                scale.scaleX = start.scaleX + (end.scaleX - start.scaleX) * keyframeProgress;
                scale.scaleY = start.scaleY + (end.scaleY - start.scaleY) * keyframeProgress;
                return scale;
            }
        };
    }
}
