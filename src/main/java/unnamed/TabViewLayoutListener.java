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
            View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Layout changes are ignored while the anchor is invisible or gone.
        if (anchorView.getVisibility() == View.VISIBLE) {
            BadgeDrawable badge = tabView.getTab() == null ? null : tabView.getTab().getBadge();
            if (badge != null) BadgeUtils.setBadgeDrawableBounds(badge, anchorView, null);
        }
    }
}
