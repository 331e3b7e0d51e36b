/*
 * Lets the user connect to a TV through a pager of one or two pages. onCreate inflates the layout,
 * checks each required view in turn and builds ActivityConnectToTvBinding only when all are
 * present. The is_tv_remote extra selects a single ConnectToTvFragment page with hidden tabs;
 * otherwise ConnectToTvFragment and CastWebFragment appear under visible tabs, starting on the tab
 * extra. Hardware back and the back icon both end with RESULT_OK, the icon through
 * FinishOnAdClosed once the shown ad is dismissed, and the instructions icon opens
 * ConnectionInstructionsActivity on index 0.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.ComponentActivity;
import androidx.appcompat.app.AdActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityConnectToTvBinding;
import unnamed.AdNetwork;
import unnamed.Analytics;
import unnamed.CastWebFragment;
import unnamed.ConnectToTvFragment;
import unnamed.IncludeAdViewBinding;

public class ConnectToTvActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only after every required view is found, so it stays null if onCreate throws.
     */
    public ActivityConnectToTvBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        View root = getLayoutInflater().inflate(R.layout.activity_connect_to_tv, null, false);
        // missingId is moved to each view just before its lookup, so it names the view being
        // checked; for example, if ivIns is absent, the chain falls out with missingId equal to
        // R.id.ivIns.
        int missingId = R.id.includeAdView;
        View includeAdView = root.findViewById(R.id.includeAdView);
        if (includeAdView != null) {
            IncludeAdViewBinding adViewBinding = IncludeAdViewBinding.bind(includeAdView);
            missingId = R.id.ivBack;
            ImageView ivBack = root.findViewById(R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.ivIns;
                ImageView ivIns = root.findViewById(R.id.ivIns);
                if (ivIns != null) {
                    missingId = R.id.tvTabScreen;
                    TabLayout tvTabScreen = root.findViewById(R.id.tvTabScreen);
                    if (tvTabScreen != null) {
                        missingId = R.id.vPagerScreen;
                        ViewPager vPagerScreen = root.findViewById(R.id.vPagerScreen);
                        if (vPagerScreen != null) {
                            // Casting the root to FrameLayout requires the layout's root to be a
                            // FrameLayout; any other root type throws ClassCastException here.
                            binding = new ActivityConnectToTvBinding((FrameLayout) root, adViewBinding, ivBack, ivIns,
                                    tvTabScreen, vPagerScreen);
                            setContentView(root);
                            binding.ivBack.setOnClickListener(this);
                            binding.ivIns.setOnClickListener(this);

                            Intent intent = getIntent();

                            // A null intent is handled like a missing extra and falls to the
                            // two-tab branch.
                            if (intent != null && intent.getBooleanExtra("is_tv_remote", false)) {
                                List<Fragment> fragmentList = Collections.singletonList(new ConnectToTvFragment());
                                // A single page needs no tabs, so the tab strip is never linked to
                                // the pager and is hidden instead.
                                binding.vPagerScreen.setAdapter(new ConnectToTvTabAdapter(getSupportFragmentManager(), fragmentList));
                                // setVisibility runs only when the strip is not already GONE, and
                                // any failure is swallowed so the screen still finishes loading.
                                if (binding.tvTabScreen != null && binding.tvTabScreen.getVisibility() != View.GONE) {
                                    try {
                                        binding.tvTabScreen.setVisibility(View.GONE);
                                    } catch (Throwable t) {
                                        //ignore
                                    }
                                }
                            } else {
                                // This order fixes the indexes: 0 is the device tab and 1 is the
                                // web tab, matching getPageTitle.
                                List<Fragment> fragmentList = Arrays.asList(new ConnectToTvFragment(), new CastWebFragment());
                                binding.vPagerScreen.setAdapter(new ConnectToTvTabAdapter(getSupportFragmentManager(), fragmentList));
                                binding.tvTabScreen.setupWithViewPager(binding.vPagerScreen);
                                // The tab extra picks the start page, defaulting to 0; ViewPager
                                // clamps an out-of-range value such as 5 to the last page, 1.
                                binding.vPagerScreen.setCurrentItem(intent != null ? intent.getIntExtra("tab", 0) : 0);
                                if (binding.tvTabScreen != null && binding.tvTabScreen.getVisibility() != View.VISIBLE) {
                                    try {
                                        binding.tvTabScreen.setVisibility(View.VISIBLE);
                                    } catch (Throwable t) {
                                        //ignore
                                    }
                                }
                            }

                            loadNativeAd(binding.includeAdView.frameAdLayout);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        // Hardware back returns RESULT_OK at once, without the ad step that the back icon goes
        // through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                // The finish and RESULT_OK for this button happen in FinishOnAdClosed.onAdDismissed, not here.
                display(new FinishOnAdClosed(this), canShowAd(0));
                break;
            }
            case R.id.ivIns: {
                // The analytics event is logged only when ads are enabled; the instructions screen
                // opens either way.
                if (isAdEnabled()) {
                    ComponentActivity.Api19Impl.d1(this, "instructions_button_click", new Bundle());
                }
                // Index 0 makes ConnectionInstructionsActivity show the setting instructions.
                ConnectionInstructionsActivity.start(this, 0);
                break;
            }
        }
    }

    /**
     * Serves the fragment instances that onCreate built; the page count equals the list size, so
     * one adapter class covers both the one-page and two-page setups.
     */
    @SuppressWarnings("deprecation")
    public class ConnectToTvTabAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments;

        public ConnectToTvTabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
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
                return getString(R.string.label_tab_cast_device);
            } else if (position == 1) {
                return getString(R.string.label_tab_cast_web);
            }
            return "";
        }
    }

    /**
     * When the ad is dismissed, the held activity finishes with RESULT_OK.
     */
    public class FinishOnAdClosed extends AdActivity.ShowLoggingCallback {
        /**
         * finish and setResult act on this reference, the activity passed in, not on the enclosing
         * instance.
         */
        private final ConnectToTvActivity activity;

        public FinishOnAdClosed(ConnectToTvActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdDismissed(AdNetwork ad) {
            // The result is set before finish so that the caller receives RESULT_OK.
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }
}
