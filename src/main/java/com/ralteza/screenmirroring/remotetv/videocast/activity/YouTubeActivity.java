/*
 * Shows one of two fragments, chosen by the integer extra action_pick: 0, which is also the
 * default when the extra is absent, gives PhotoOnlineFragment, and any other value gives
 * VideoSearchFragment. The layout is inflated by hand and checked for the fragment frame and the
 * ad include before it becomes the content view. A native ad is then loaded into the include.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miracast.screen.mirroring.remote.casttotv.R;

import unnamed.IncludeAdViewBinding;
import unnamed.Analytics;
import unnamed.PhotoOnlineFragment;
import unnamed.VideoSearchFragment;

// Activity cho YouTube, chứa PhotoOnlineFragment hoặc VideoSearchFragment tùy theo giá trị "action_pick"
public class YouTubeActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Back leaves through the base class's finishWithInterstitial with RESULT_CANCELED instead
        // of the default back handling.
        finishWithInterstitial(RESULT_CANCELED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);

        // Kiểm tra intent
        Intent inputIntent = getIntent();
        if (inputIntent == null) {
            finish();
            return;
        }
        final int action = inputIntent.getIntExtra("action_pick", 0);
        // Khởi tạo layout
        final View root = getLayoutInflater().inflate(R.layout.activity_youtube, null, false);
        // Starts as the frame's id and becomes the ad include's id once the frame is found, so the
        // exception names the first missing view.
        int missingId = R.id.frameYtb;
        if (root.findViewById(R.id.frameYtb) != null) {
            final View adView = root.findViewById(R.id.includeAdView);
            if (adView != null) {
                // Thêm banner quảng cáo
                final IncludeAdViewBinding adViewContainer = IncludeAdViewBinding.bind(adView);

                // The root is cast to LinearLayout, so the top view of the layout must be one.
                setContentView((LinearLayout) root);

                // Khởi tạo fragment
                final FragmentManager manager = getSupportFragmentManager();
                // Chuẩn bị giao dịch
                final FragmentTransaction transaction = manager.beginTransaction();
                final Fragment fragment = (action == 0) ?
                        new PhotoOnlineFragment() :
                        new VideoSearchFragment();
                transaction.replace(R.id.frameYtb, fragment, null);
                transaction.commit();
                // The ad is loaded into the frame taken from the include's binding.
                loadNativeAd(adViewContainer.frameAdLayout);
                return;
            }
            missingId = R.id.includeAdView;
        }
        // Thiếu view bắt buộc trong layout
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
