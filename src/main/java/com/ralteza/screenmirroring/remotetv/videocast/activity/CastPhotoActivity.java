/*
 * Hosts either a photo or a video cast screen, chosen from the launching intent. onCreate reads
 * the gallery, path, name and pick-action extras, inflates the layout by hand and checks that the
 * frame and the ad include exist. It then adds PhotoCastFragment for pick actions 0 and 3, or
 * CastVideoFragment for any other value, forwarding the extras as fragment arguments. A native ad
 * is then loaded into the included ad frame, and back presses end through finishWithInterstitial.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.model.TypeGallery;

import unnamed.Analytics;
import unnamed.CastVideoFragment;
import unnamed.IncludeAdViewBinding;
import unnamed.PhotoCastFragment;

public class CastPhotoActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        finishWithInterstitial(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.init(this);

        final Intent intent = getIntent();
        // Without an intent there are no extras to read, so the activity closes at once and builds
        // no view.
        if (intent == null) {
            finish();
            return;
        }

        TypeGallery gallery = intent.getParcelableExtra("action_type_gallery");
        String sendPath = intent.getStringExtra("action_send_path");
        String sendName = intent.getStringExtra("action_send_name");
        // A missing pick action defaults to 0, which selects the photo screen below.
        int action = intent.getIntExtra("action_pick", 0);

        // Inflated without a parent so that each required view can be checked before the root
        // becomes the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_cast_photo, null, false);
        // missingId names the view that failed its lookup, and the exception at the end reports
        // it; for example, a found frame with no ad include leaves it as includeAdView.
        int missingId = R.id.frameCastPhoto;
        FrameLayout frameCastPhoto = root.findViewById(R.id.frameCastPhoto);
        if (frameCastPhoto != null) {
            View includeAdView = root.findViewById(R.id.includeAdView);
            if (includeAdView != null) {
                IncludeAdViewBinding adViewBinding = IncludeAdViewBinding.bind(includeAdView);
                setContentView((FrameLayout) root);

                // Actions 0 and 3 open the photo fragment; any other value, such as 1, opens the
                // video fragment with the TV duration.
                if (action == 0 || action == 3) {
                    PhotoCastFragment fragment = new PhotoCastFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("action_send_path", sendPath);
                    bundle.putInt("action_pick", action);
                    bundle.putParcelable("action_type_gallery", gallery);
                    fragment.setArguments(bundle);
                    // The photo fragment is tagged with CastVideoFragment's class name, the same
                    // tag the video branch uses, so a lookup by that tag finds whichever fragment
                    // was added.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // adds the fragment to the container
                    transaction.add(R.id.frameCastPhoto, fragment, CastVideoFragment.class.getName());
                    transaction.commit();
                } else {
                    long duration = intent.getLongExtra("action_duration_tv", 0L);
                    // Only the gallery's name is passed on, so a missing gallery is replaced by a
                    // new TypeGallery to avoid reading a field of null.
                    if (gallery == null) {
                        gallery = new TypeGallery();
                    }
                    Fragment fragment = new CastVideoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("action_send_path", sendPath);
                    bundle.putString("action_send_name", sendName);
                    // Unlike the photo branch, which passes the whole parcelable, this branch
                    // stores only the name string under the same key.
                    bundle.putString("action_type_gallery", gallery.name);
                    bundle.putLong("action_duration_tv", duration);
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.frameCastPhoto, fragment, CastVideoFragment.class.getName());
                    transaction.commit();
                }

                // Both branches reach this point, so the ad loads whichever fragment was added.
                loadNativeAd(adViewBinding.frameAdLayout);
                return;
            }
            missingId = R.id.includeAdView;
        }
        // Reached only when a required view is missing; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
