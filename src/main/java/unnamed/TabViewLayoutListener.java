/*
 * Keeps a tab's badge positioned on an anchor view: after each layout change it recomputes the
 * badge bounds from the anchor.
 */
package unnamed;

import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.badge.BadgeDrawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabViewLayoutListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tabView;
    public final View anchorView;

    public TabViewLayoutListener(TabLayout.TabView tabView, View view) {
        this.tabView = tabView;
        anchorView = view;
    }

    @Override
    public void onLayoutChange(
            View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (anchorView.getVisibility() == View.VISIBLE) {
            // Nothing is done when the anchor is not visible, the tab view has no tab, or the tab
            // has no badge.
            BadgeDrawable badge = tabView.getTab() == null ? null : tabView.getTab().getBadge();
            if (badge != null) BadgeUtils.setBadgeDrawableBounds(badge, anchorView, null);
        }
    }
}
