package unnamed;

import android.view.animation.Interpolator;

public class InterpolatorAdapter implements Interpolator {

    public final EasingCurve delegate;

    public InterpolatorAdapter(EasingCurve interpolator) {
        delegate = interpolator;
    }

    @Override
    public float getInterpolation(float f) {
        // The curve's value is narrowed to float; the input passes through unchanged.
        return (float) delegate.valueAt(f);
    }
}
