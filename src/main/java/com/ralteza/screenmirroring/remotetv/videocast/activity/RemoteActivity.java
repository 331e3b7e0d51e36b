/*
 * Shows a remote-control screen whose layout holds a FragmentContainerView and an ad view, with a
 * transparent status bar drawn behind the content. After checking the required views, it builds an
 * AdRequest2 with no owner or callback. Unless Y0 returns true, it then shows a placeholder in the
 * template view and starts a native ad request in the monetize view through BannerAdManager. Back
 * leaves through finishWithInterstitial(0).
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.ComponentActivity;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.fragment.app.FragmentContainerView;

import com.miracast.screen.mirroring.remote.casttotv.R;

import unnamed.AdRequestTask;
import unnamed.AdRequestRunnable;
import unnamed.AdRequest2;
import unnamed.AdRequestValidator;
import unnamed.Assertions;
import unnamed.AdStateChecker;
import unnamed.BannerAdManager;
import unnamed.NativeAdTask;

public class RemoteActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明状态栏
        try {
            // Any failure while styling the window is swallowed, so the screen still opens with
            // default bars.
            Window window = getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE
                // keeps the reported insets fixed as bars change.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A status bar color takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
                // and the translucent flag cleared, hence the order above.
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Throwable th) {
        }

        View root = this.getLayoutInflater().inflate(R.layout.activity_remote, null, false);

        FrameAdLayout adLayout;
        ViewGroup id_ad_template;
        ViewGroup id_ad_monetize;
        FragmentContainerView remoteFragment;

        // The exception names includeAdView until that view is found, then tag_remote_fragment.
        int missingId = R.id.includeAdView;
        View adView = root.findViewById(R.id.includeAdView);
        if (adView != null) {
            adLayout = adView.findViewById(R.id.parent_ad_view);
            // parent_ad_view is looked up inside the ad view, not the root, and throws with its
            // own name when absent.
            if (adLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(adView.getResources().getResourceName(R.id.parent_ad_view)));
            }
            FrameLayout adRoot = (FrameLayout) adView;

            remoteFragment = root.findViewById(R.id.tag_remote_fragment);
            if (remoteFragment != null) {
                setContentView((LinearLayout) root);

                AdRequest2.Builder builder = new AdRequest2.Builder();
                // Both fields are left null, and builder.owner is later passed to
                // AdStateChecker.skipsTracking.
                builder.owner = null;
                builder.callback = null;
                final AdRequest2 adRequest = new AdRequest2(builder);
                // When Y0 returns true, the layout only posts adLayout.g; no placeholder is drawn
                // and no request is made.
                if (ComponentActivity.Api19Impl.Y0(this)) {
                    adLayout.post(adLayout.g);
                } else {
                    // With ads blocked, the same runnable is posted, yet the placeholder and
                    // request steps below still run. Otherwise the default shimmer timeout is set.
                    if (isAdBlocked()) {
                        adLayout.post(adLayout.g);
                    } else {
                        adLayout.setDefaultShimmerTimeout();
                    }
                    id_ad_template = adLayout.getTemplateView();
                    drawPlaceholder(1, id_ad_template, adRequest);
                    id_ad_monetize = adLayout.getMonetizeView();
                    Assertions.checkNotNull(adRequest, "adRequest must not be null");
                    // A blocked request is reported on the monetize view and no loading is
                    // attempted.
                    if (AdRequestValidator.isRequestBlocked(this)) {
                        reportInvalidRequest(id_ad_monetize, adRequest);
                    } else {
                        // Registration depends on builder.owner, which was set to null above.
                        if (!AdStateChecker.skipsTracking(builder.owner)) {
                            registerContainer(id_ad_monetize);
                        }
                        // ensureAdManager runs before adManager is read, and the field can still
                        // be null afterwards, hence the check.
                        ensureAdManager();
                        // With a manager, the banner loads through a request posted to the
                        // monetize container. Without one, reportMissingManager fails it instead.
                        BannerAdManager manager = adManager;
                        if (manager != null) {
                            AdRequestTask request = new NativeAdTask(manager.resolveContext(id_ad_monetize), manager.getHandler(), id_ad_monetize);
                            request.request = adRequest;
                            // Posting to the view's queue runs the request on the main thread
                            // after the current message, including this onCreate, finishes.
                            request.getView().post(new AdRequestRunnable(request));
                        } else {
                            reportMissingManager(id_ad_monetize, adRequest);
                        }
                    }
                }
                // Success returns here; every other path reaches the throw below.
                return;
            }
            missingId = R.id.tag_remote_fragment;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBackPressed() {
        finishWithInterstitial(0);
    }
}
