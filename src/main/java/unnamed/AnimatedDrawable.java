/*
 * Extends LottieDrawable with two public entry points, one that starts playback and one that jumps
 * to a progress, plus a listener type whose two callbacks both do nothing by default.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * The Lottie drawable the animation pieces draw into. Lottie keeps its own "run once the composition
 * is there" tasks private, so the two tasks the pieces call are named here.
 */
public class AnimatedDrawable extends LottieDrawable {

    /** A task that runs when a composition arrives; implementers take one of the two callbacks. */
    public interface AnimationListener {
        /**
         * Both defaults are empty, so an implementer overrides only the callback it cares about.
         */
        default void onEvent(LottieComposition composition) {
        }

        default void onUpdate(LottieComposition composition) {
        }
    }

    /** The task that waited for the composition: start playing. */
    public void runPendingTask() {
        playAnimation();
    }

    /** Moves the animation to the given progress (0..1). */
    public void setAnimatedValue(float value) {
        // The value is a fraction of the whole animation, so 0.5 jumps to its midpoint.
        setProgress(value);
    }
}
