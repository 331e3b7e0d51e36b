/*
 * Base for the app's screens: it inherits permission handling from PermissionActivity and obtains
 * the shared MainViewModel whenever an activity is created.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.os.Bundle;

import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

import androidx.lifecycle.ViewModelProvider;

public class BaseActivity extends PermissionActivity {

    public static final int DEFAULT_RESULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The provider scopes the model to this activity, so the first call creates it and later
        // calls on the same activity return that instance.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }
}
