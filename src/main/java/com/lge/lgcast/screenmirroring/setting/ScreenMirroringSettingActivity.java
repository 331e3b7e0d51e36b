/*
 * Shows the screen-mirroring settings screen: the activity inflates its layout, then places a new
 * ScreenMirroringSettingsFragment into the layout's fragment container in one committed
 * transaction.
 */
package com.lge.lgcast.screenmirroring.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miracast.screen.mirroring.remote.casttotv.R;

import unnamed.ScreenMirroringSettingsFragment;

public class ScreenMirroringSettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenmirroring_setting_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ScreenMirroringSettingsFragment fragment = new ScreenMirroringSettingsFragment();
        // replace removes whatever fragment already sits in the container, so a restored fragment
        // is swapped out rather than joined by a second one.
        ft.replace(R.id.screenMirroringSettingFragment, fragment);
        ft.commit();
    }
}
