/*
 * A keyframe base that passes every argument straight to Keyframe and leaves its subclasses one
 * duty: rebuild their derived data whenever recompute is called.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/** A keyframe with data derived from its values, rebuilt when its end value is filled in late. */
public abstract class ComputedKeyframe<T> extends Keyframe<T> {
    public ComputedKeyframe(LottieComposition composition, T startValue, T endValue,
                            Interpolator interpolator, float startFrame, Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }

    public abstract void recompute();
}
