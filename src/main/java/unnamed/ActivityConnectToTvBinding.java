/*
 * An immutable holder of views already found, filled once through the constructor; includeAdView
 * is itself a binding, and its frameAdLayout is the ad slot.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the connect screen (layout activity_connect_to_tv), found by ConnectToTvActivity:
 * back and instructions buttons, the tab strip and the pager of its two tabs, and the ad slot.
 */
public class ActivityConnectToTvBinding {
    public final FrameLayout root;
    public final IncludeAdViewBinding includeAdView;
    public final ImageView ivBack;
    public final ImageView ivIns;
    public final TabLayout tvTabScreen;
    public final ViewPager vPagerScreen;

    public ActivityConnectToTvBinding(FrameLayout root, IncludeAdViewBinding includeAdView, ImageView ivBack, ImageView ivIns,
            TabLayout tvTabScreen, ViewPager vPagerScreen) {
        this.root = root;
        this.includeAdView = includeAdView;
        this.ivBack = ivBack;
        this.ivIns = ivIns;
        this.tvTabScreen = tvTabScreen;
        this.vPagerScreen = vPagerScreen;
    }
}
