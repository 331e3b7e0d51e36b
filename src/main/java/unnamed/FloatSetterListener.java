/*
 * Animation listener that, on every update callback, applies its stored float as the target
 * drawable's animated value and ignores the passed composition.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

public final class FloatSetterListener implements AnimatedDrawable.AnimationListener {
  public final AnimatedDrawable target;
  public final float value;

  public FloatSetterListener(AnimatedDrawable target, float value) {
    this.target = target;
    this.value = value;
  }

  @Override
  public final void onUpdate(LottieComposition e) {
    this.target.setAnimatedValue(this.value);
  }
}
