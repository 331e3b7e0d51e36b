/*
 * Drives a view's height from a value animator by copying each animated value into shared layout
 * params.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.LayoutParams layoutParams;
    public final AnimatedContainer owner;

    public HeightAnimationListener(AnimatedContainer animatedContainer, ViewGroup.LayoutParams layoutParams) {
        this.owner = animatedContainer;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast fails.
        this.layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Reapplying the params makes the step view take the new height.
        this.owner.step.setLayoutParams(this.layoutParams);
    }
}
