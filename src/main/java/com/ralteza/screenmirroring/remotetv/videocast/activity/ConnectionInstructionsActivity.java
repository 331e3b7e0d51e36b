/*
 * Shows one of two instruction pages under a title, chosen by the action_ins extra that start puts
 * into the intent. onCreate closes at once without an intent, then inflates the layout and checks
 * the frame, ad include, back icon and title in turn. Index 0 shows the setting instructions; any
 * other value shows the TV connection guide, each added as a fragment tagged with its class name.
 * The back icon uses BackClickListener, hardware back goes through finishWithInterstitial, and a
 * native ad loads into the included frame.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miracast.screen.mirroring.remote.casttotv.R;

import unnamed.Analytics;
import unnamed.BackClickListener;
import androidx.fragment.app.FragmentTransaction;
import unnamed.IncludeAdViewBinding;
import unnamed.SettingInstructionsFragment;
import unnamed.TvConnectionFragment;

public class ConnectionInstructionsActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        finishWithInterstitial(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.init(this);

        Intent intent = getIntent();
        // Without an intent there is no index to read, so the activity closes before building any
        // view.
        if (intent == null) {
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.activity_connection_instructions, null, false);
        // missingId starts on the frame and is reassigned only on the branch that failed, so the
        // exception names the first missing view in check order; a missing back icon, for example,
        // leaves it as R.id.ivBack.
        int missingId = R.id.idFrameConnect;
        FrameLayout idFrameConnect = root.findViewById(R.id.idFrameConnect);
        if (idFrameConnect != null) {
            View includeAdView = root.findViewById(R.id.includeAdView);
            if (includeAdView != null) {
                IncludeAdViewBinding adViewBinding = IncludeAdViewBinding.bind(includeAdView);
                ImageView ivBack = root.findViewById(R.id.ivBack);
                if (ivBack != null) {
                    TextView tvTitle = root.findViewById(R.id.tvTitle);
                    if (tvTitle != null) {
                        // Casting the root to FrameLayout requires the layout's root to be a
                        // FrameLayout.
                        setContentView((FrameLayout) root);
                        // 0, which is also the default when the extra is absent, shows the setting
                        // instructions; any other value, such as 1 from HowToUseActivity, shows
                        // the TV connection guide.
                        if (intent.getIntExtra("action_ins", 0) == 0) {
                            tvTitle.setText(R.string.setting_instructions);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // adds the fragment to the container
                            transaction.add(R.id.idFrameConnect, new SettingInstructionsFragment(),
                                    SettingInstructionsFragment.class.getName());
                            transaction.commit();
                        } else {
                            tvTitle.setText(R.string.setting_tv_connection);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // The tag is the fragment's class name, so the fragment can later be
                            // found by that name.
                            transaction.add(R.id.idFrameConnect, new TvConnectionFragment(),
                                    TvConnectionFragment.class.getName());
                            transaction.commit();
                        }
                        ivBack.setOnClickListener(new BackClickListener(this));

                        loadNativeAd(adViewBinding.frameAdLayout);
                        return;
                    }
                    missingId = R.id.tvTitle;
                } else {
                    missingId = R.id.ivBack;
                }
            } else {
                missingId = R.id.includeAdView;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Entry point used by ConnectToTvActivity with index 0 and HowToUseActivity with index 1; the
     * index travels as the action_ins extra that onCreate reads.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, ConnectionInstructionsActivity.class);
        intent.putExtra("action_ins", index);
        context.startActivity(intent);
    }
}
