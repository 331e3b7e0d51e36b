/*
 * Wires the hub's ten entries to one click handler, which opens the target screen for each and
 * passes extras that pick the variant. onCreate runs, in order: analytics init, layout, listeners,
 * the native ad into the included slot, the daily alarm, and finally the permission request.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.receiver.NotificationReceiver;

import unnamed.Analytics;
import unnamed.IncludeAdViewBinding;

/**
 * The hub the splash opens: one entry for each of the app's jobs. It asks for the storage
 * permission, schedules the daily reminder, and offers the exit dialog on back.
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        setContentView(R.layout.activity_menu);
        int[] entries = {R.id.btnCastPhotos, R.id.btnCastVideos, R.id.btnOnlinePhotos, R.id.btnVideoSearch, R.id.btnConnect,
                R.id.btnRemote, R.id.btnMirroring, R.id.btnCastWeb, R.id.btnSettings, R.id.btnPremium};
        // Every id must exist in activity_menu; a missing view makes findViewById return null and
        // this loop throw.
        for (int id : entries) findViewById(id).setOnClickListener(this);
        loadNativeAd(IncludeAdViewBinding.bind(findViewById(R.id.includeAdView)).frameAdLayout);
        NotificationReceiver.scheduleDailyAlarm(this);
        requestPermissionsIfNeeded();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Views other than the ten entries fall through every branch and do nothing.
        if (id == R.id.btnCastPhotos) {
            // action_pick 0 selects photos and 1 selects videos, the same in PickActivity and
            // YouTubeActivity.
            startActivity(new Intent(this, PickActivity.class).putExtra("action_pick", 0));
        } else if (id == R.id.btnCastVideos) {
            startActivity(new Intent(this, PickActivity.class).putExtra("action_pick", 1));
        } else if (id == R.id.btnOnlinePhotos) {
            startActivity(new Intent(this, YouTubeActivity.class).putExtra("action_pick", 0));
        } else if (id == R.id.btnVideoSearch) {
            startActivity(new Intent(this, YouTubeActivity.class).putExtra("action_pick", 1));
        } else if (id == R.id.btnSettings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.btnPremium) {
            startActivity(new Intent(this, InAppBillingActivity.class));
        } else if (id == R.id.btnMirroring) {
            startActivity(new Intent(this, HowToUseActivity.class));
        } else if (id == R.id.btnConnect) {
            // Without the tab extra the connect screen opens on its default tab; btnCastWeb below
            // asks for tab 1.
            startActivity(new Intent(this, ConnectToTvActivity.class));
        } else if (id == R.id.btnCastWeb) {
            startActivity(new Intent(this, ConnectToTvActivity.class).putExtra("tab", 1));
        } else if (id == R.id.btnRemote) {
            startActivity(new Intent(this, RemoteActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes this screen directly.
        showExitDialog(true);
    }
}
