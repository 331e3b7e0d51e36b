/*
 * Moves a tab indicator between two tabs with sine easing. It keeps the indicator's top and bottom
 * and interpolates the left and right edges separately.
 */
package unnamed;

import com.google.android.material.animation.AnimationUtils;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class SineTabIndicatorInterpolator extends IndicatorInterpolator {

    /**
     * Ease-in curve: 1 - cos(pi*ratio/2) is 0 at 0 and 1 at 1, and starts slowly. At 0.5 it gives
     * about 0.293, while the sine curve gives about 0.707.
     */
    public static float easeInSine(float ratio) {
        return (float) -(Math.cos(Math.PI * ratio / 2) - 1);
    }

    @Override
    public void updateIndicator(TabLayout tabLayout, View startTitle, View endTitle, float ratio, Drawable indicator) {
        RectF startIndicator = IndicatorInterpolator.indicatorRectFor(tabLayout, startTitle);
        RectF endIndicator = IndicatorInterpolator.indicatorRectFor(tabLayout, endTitle);
        float left;
        float right;
        // When moving right, the right edge follows the faster sine curve and the left edge
        // trails, so the indicator stretches toward the target tab and then contracts. When moving
        // left, the roles swap.
        if (startIndicator.left < endIndicator.left) {
            left = easeInSine(ratio);
            right = (float) Math.sin(Math.PI * ratio / 2);
        } else {
            left = (float) Math.sin(Math.PI * ratio / 2);
            right = easeInSine(ratio);
        }
        indicator.setBounds(
                AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, left),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, right),
                indicator.getBounds().bottom);
    }
}
