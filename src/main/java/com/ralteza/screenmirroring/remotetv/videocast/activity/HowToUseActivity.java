/*
 * Presents a two-tab guide, with the smart TV guide and the web browser guide in a ViewPager
 * linked to tabs. onCreate inflates the layout, checks the ad include, both icons, the tabs and
 * the pager in turn, then sets the adapter, links the tabs and registers itself as the page
 * listener before loading a native ad. Selecting the web browser tab asks ForegroundService to
 * prepare streaming. The instructions icon opens ConnectionInstructionsActivity on index 1, and
 * both back paths go through the inherited interstitial helpers.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.castservice.service.ForegroundService;

import java.util.Arrays;
import java.util.List;

import unnamed.Analytics;
import unnamed.IncludeAdViewBinding;
import unnamed.SmartTvGuideFragment;
import unnamed.WebBrowserGuideFragment;

public class HowToUseActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final int INITIAL_PAGE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        View root = getLayoutInflater().inflate(R.layout.activity_how_to_use, null, false);
        // missingId starts at includeAdView, and each else branch assigns the id that failed; a
        // missing pager, for example, ends the chain with R.id.vPagerScreen in the exception
        // message.
        int missingId = R.id.includeAdView;
        View includeAdView = root.findViewById(R.id.includeAdView);
        if (includeAdView != null) {
            IncludeAdViewBinding adViewBinding = IncludeAdViewBinding.bind(includeAdView);
            ImageView ivBack = root.findViewById(R.id.ivBack);
            if (ivBack != null) {
                ImageView ivIns = root.findViewById(R.id.ivIns);
                if (ivIns != null) {
                    TabLayout tvTabScreen = root.findViewById(R.id.tvTabScreen);
                    if (tvTabScreen != null) {
                        ViewPager vPagerScreen = root.findViewById(R.id.vPagerScreen);
                        if (vPagerScreen != null) {
                            // Casting the root to FrameLayout requires the layout's root to be a
                            // FrameLayout.
                            setContentView((FrameLayout) root);
                            ivBack.setOnClickListener(this);
                            ivIns.setOnClickListener(this);

                            // This order fixes the tab indexes: 0 is the smart TV guide and 1 is
                            // the web browser guide. Both onPageSelected and getPageTitle rely on it.
                            List<Fragment> fragmentList = Arrays.asList(new SmartTvGuideFragment(), new WebBrowserGuideFragment());

                            FragmentManager fragmentManager = getSupportFragmentManager();
                            HowToUseTabAdapter howToUseTabAdapter = new HowToUseTabAdapter(fragmentManager, fragmentList);

                            vPagerScreen.setAdapter(howToUseTabAdapter);
                            // The tabs take their labels from the adapter's getPageTitle, so they
                            // read smart TV first, then web browser.
                            tvTabScreen.setupWithViewPager(vPagerScreen);
                            // Registers this activity as the page listener, so onPageSelected receives
                            // page indexes.
                            vPagerScreen.addOnPageChangeListener(this);

                            loadNativeAd(adViewBinding.frameAdLayout);
                            return;
                        }
                        missingId = R.id.vPagerScreen;
                    } else {
                        missingId = R.id.tvTabScreen;
                    }
                } else {
                    missingId = R.id.ivIns;
                }
            } else {
                missingId = R.id.ivBack;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                // The back icon calls showInterstitial, while hardware back calls
                // finishWithInterstitial(0); what follows the ad is decided by those inherited
                // methods.
                showInterstitial();
                break;
            }
            case R.id.ivIns: {
                // The analytics event is logged only when ads are enabled; the instructions screen
                // opens regardless.
                if (isAdEnabled()) {
                    ComponentActivity.Api19Impl.d1(this, "instructions_button_click", new Bundle());
                }
                // Index 1 makes the instructions screen show the TV connection guide instead of
                // the setting instructions.
                ConnectionInstructionsActivity.start(this, 1);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishWithInterstitial(0);
    }

    /**
     * Required by OnPageChangeListener; scroll progress needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page 1, the web browser guide, reacts. ViewPager does not report the starting page
        // 0 when the listener is added, so the service starts only after the user moves to the web
        // tab.
        if (position == 1) {
            // Web Browser
            try {
                ForegroundService service = ForegroundService.instance;
                // The intent names the service class and carries the prepare-streaming message
                // under the service's extras key.
                Intent intent = new Intent(this, ForegroundService.class);
                intent.putExtra("com.ralteza.screenmirroring.remotetv.videocast.extras.EXTRA_SERVICE_MESSAGE",
                        "SERVICE_MESSAGE_PREPARE_STREAMING");
                // ContextCompat calls startForegroundService on Android 8.0 and later and
                // startService before that; any throwable is swallowed, so changing pages never
                // crashes the activity.
                ContextCompat.startForegroundService(this, intent);
            } catch (Throwable t) {
                // ignore
            }
        }
    }

    /**
     * Required by OnPageChangeListener; scroll state changes need no handling here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fixed two-fragment list from onCreate; the page count equals that list's size.
     */
    @SuppressWarnings("deprecation")
    public class HowToUseTabAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments;

        public HowToUseTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one, so position must stay below
            // getCount.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the fixed list order; any position past 1 gets an empty title.
            if (position == 0) {
                return getString(R.string.label_tab_smart_tv);
            } else if (position == 1) {
                return getString(R.string.label_web_browser);
            }
            return "";
        }
    }
}
