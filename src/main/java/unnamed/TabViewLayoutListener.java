package unnamed;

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
            int ignored = TabLayout.TabView.a_4;
            tabView.e(anchorView);
        }
    }
}
