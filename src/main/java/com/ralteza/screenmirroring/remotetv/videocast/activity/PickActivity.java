/*
 * Hosts PickPhotoFragment in the frameSelect container, passes on the integer action_pick extra
 * from the launching intent, and loads a native ad into the included ad layout. A null intent
 * finishes the activity at once. A layout lacking frameSelect or includeAdView throws, naming the
 * first missing ID. Back leaves through finishWithInterstitial(0).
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
import unnamed.PickPhotoFragment;

public class PickActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // A missing extra defaults to 0, which is forwarded unchanged in the fragment arguments.
        final int action = intent.getIntExtra("action_pick", 0);

        View root = getLayoutInflater().inflate(R.layout.activity_select, null, false);

        // missingId starts at frameSelect and switches to includeAdView only after frameSelect is
        // found, so the exception names the first absent view.
        int missingId = R.id.frameSelect;
        if (root.findViewById(R.id.frameSelect) != null) {
            View adView = root.findViewById(R.id.includeAdView);
            if (adView != null) {
                IncludeAdViewBinding adBinding = IncludeAdViewBinding.bind(adView);

                setContentView((LinearLayout) root);

                FragmentTransaction builder;
                FragmentManager manager = getSupportFragmentManager();
                builder = manager.beginTransaction();
                Fragment fragment = new PickPhotoFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("action_pick", action);
                fragment.setArguments(arguments);
                // The fragment is tagged with its class name, so the fragment manager can look it
                // up by that tag.
                builder.add(R.id.frameSelect, fragment, PickPhotoFragment.class.getName());
                builder.commit();

                loadNativeAd(adBinding.frameAdLayout);
                return;
            }
            missingId = R.id.includeAdView;
        }
        // Reached only when one of the two required views is absent; setContentView has not run by
        // then.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBackPressed() {
        finishWithInterstitial(0);
    }
}
