/*
 * Animator listener that, as soon as its animation starts, makes the end icon of the owner's text
 * input layout visible.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconVisibleListener
extends AnimatorListenerAdapter {
    public final EndIconController owner;

    public EndIconVisibleListener(EndIconController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.textInputLayout.setEndIconVisible(true);
    }
}
