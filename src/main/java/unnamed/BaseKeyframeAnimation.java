/*
 * Maps a progress of 0..1 onto a list of keyframes. setProgress stores the progress and tells
 * every listener; getValue then finds the keyframe holding the progress, works out the eased
 * fraction through it, and asks the subclass for the value there. Subclasses supply only
 * getValueAt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over a list of keyframes by a progress of 0..1. Lottie's class of this name has
 * a package-private constructor and listener list, so the animation pieces use this one.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    /** Told each time the progress moves. */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List<? extends Keyframe<K>> keyframes;
    public float progress;
    public ValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The size is read on every pass, so a listener added during notification is also called.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The keyframe holding the progress, the last one past the end, null with none. */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = null;
        // Walks in order and stops at the first keyframe that holds the progress; if none does,
        // the last one checked is returned.
        for (Keyframe<K> keyframe : keyframes) {
            current = keyframe;
            // With keyframes covering 0..0.5 and 0.5..1, a progress of 0.7 stops at the second.
            if (keyframe.containsProgress(progress)) {
                break;
            }
        }
        return current;
    }

    /** How far the progress is through the current keyframe (0..1), eased by its interpolator. */
    public float getCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        // A missing or static keyframe has no motion, so its fraction is 0.
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        // A keyframe from 0.5 to 1 at progress 0.7 gives (0.7 - 0.5) / 0.5 = 0.4; a zero or
        // negative span gives 0 instead of dividing.
        float linear = span <= 0f ? 0f : (progress - keyframe.getStartProgress()) / span;
        // Clamped, because the last keyframe is also returned for progress outside its range.
        linear = Math.max(0f, Math.min(1f, linear));
        // Without an interpolator the fraction stays linear.
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public A getValue() {
        return getValueAt(getCurrentKeyframe(), getCurrentKeyframeProgress());
    }

    public abstract A getValueAt(Keyframe<K> keyframe, float keyframeProgress);
}
