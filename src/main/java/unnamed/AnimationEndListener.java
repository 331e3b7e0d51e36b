/*
 * Fires the adapter's click listener with an item view once the view's animation ends, then puts
 * the view back to its starting look.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatedContainer holder;
    public final ViewGroup.LayoutParams layoutParams;
    public final int originalHeight;

    @Override
    public void onAnimationEnd(Animator animation) {
        // holder.itemCallback must be an ItemActions, or the cast throws ClassCastException; the
        // click listener, if one is set, runs before the view is reset.
        ItemActions actions = (ItemActions) holder.itemCallback;
        View view = holder.view;
        if (actions.adapter.getOnClickListener() != null) {
            actions.adapter.getOnClickListener().onClick(view);
        }
        // Alpha, translation and height return to their starting values, so the view can be reused
        // as it was; originalHeight is whatever height the constructor was given.
        this.holder.view.setAlpha(1.0f);
        this.holder.view.setTranslationX(0.0f);
        this.layoutParams.height = originalHeight;
        this.holder.view.setLayoutParams(this.layoutParams);
    }

    public AnimationEndListener(AnimatedContainer animatedContainer, ViewGroup.LayoutParams layoutParams, int originalHeight) {
        this.holder = animatedContainer;
        this.layoutParams = layoutParams;
        this.originalHeight = originalHeight;
    }
}
