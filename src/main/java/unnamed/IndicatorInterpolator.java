/*
 * Base class for moving an indicator between tabs. Subclasses place the indicator from a start
 * tab, an end tab and a ratio.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** Moves a tab indicator between two tabs (material's TabIndicatorInterpolator is package-private). */
public abstract class IndicatorInterpolator {

    /** The span a tab's indicator covers: the tab's own bounds, empty for no tab. */
    public static RectF indicatorRectFor(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        // getLeft and the other bounds are relative to the tab's parent, so the rectangle is in
        // the tab strip's coordinates.
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public abstract void updateIndicator(TabLayout tabLayout, View startTitle, View endTitle, float ratio, Drawable indicator);
}
