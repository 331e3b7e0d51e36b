/*
 * Base class for a property's keyframes; subclasses turn the keyframe list into a new
 * BaseKeyframeAnimation on each call.
 */
package unnamed;

import java.util.List;

/** Animatable keyframes of a property; each call of createAnimation() builds a fresh animation over them. */
public abstract class KeyframeAnimation<K, A> {

    /** Told when an animation has run its course. */
    public interface Listener {
        void onFinished();
    }

    /**
     * Stored as passed in, not copied, so later changes to the caller's list show up here.
     */
    public final List<Keyframe<K>> keyframes;

    public KeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<K, A> createAnimation();
}
