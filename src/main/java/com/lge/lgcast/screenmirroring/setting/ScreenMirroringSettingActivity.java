package com.lge.lgcast.screenmirroring.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.BackStackRecord;
import unnamed.FragmentTransaction;
import unnamed.LayoutIds;
import unnamed.ScreenMirroringSettingFragment;
import unnamed.ViewIds;

/**
 * Hosts the screen mirroring settings fragment inside this activity's layout.
 */
public class ScreenMirroringSettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.screenmirroring_setting_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The container this fragment goes into comes from the layout set just above, so
        // setContentView has to run before this transaction.
        FragmentTransaction ft =  new BackStackRecord(fragmentManager);
        ScreenMirroringSettingFragment fragment = new ScreenMirroringSettingFragment();
        ft.h(ViewIds.screenMirroringSettingFragment, fragment);
        ft.c();
    }
}
