/*
 * Adapts a constraint-layout Easing curve to Android's Interpolator, narrowing each double from
 * Easing.get to float.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import android.view.animation.Interpolator;

public class InterpolatorAdapter implements Interpolator {

    public final Easing delegate;

    public InterpolatorAdapter(Easing interpolator) {
        delegate = interpolator;
    }

    @Override
    public float getInterpolation(float f) {
        return (float) delegate.get(f);
    }
}
