/*
 * Shows the splash layout and runs a ValueAnimator from 0 to 120000 over 120 seconds.
 * SplashProgressListener receives each update and SplashAnimationEndListener the end.
 * getAdPriorities gives the base class ADM, PANGLE and MAD in that order, and proceedToMain opens
 * MenuActivity and finishes the splash.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.SplashOpenAdActivity;

import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AdNetwork;
import unnamed.Analytics;
import unnamed.SplashAnimationEndListener;
import unnamed.SplashProgressListener;

/**
 * Splash screen. Back is ignored, and proceedToMain moves on to MenuActivity.
 */
public class SplashActivity extends SplashOpenAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);

        setContentView(R.layout.activity_splashscreen);

        // The end value equals the duration in milliseconds. The default interpolator is not
        // linear, so the value matches elapsed time only at the start and the end.
        ValueAnimator ofInt = ValueAnimator.ofInt(0, (int) 120000L);
        ValueAnimator duration = ofInt.setDuration(120000L);
        ValueAnimator.AnimatorUpdateListener splashProgressListener = new SplashProgressListener(this);
        duration.addUpdateListener(splashProgressListener);
        Animator.AnimatorListener splashAnimationEndListener = new SplashAnimationEndListener(this);
        ofInt.addListener(splashAnimationEndListener);
        // Both listeners are attached before start, so no update or end event is missed.
        ofInt.start();
    }

    @Override
    public boolean isAdEnabled() {
        return super.isAdEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // 启动页屏蔽返回键
    }

    @Override
    public void initAdManager() {
        super.initAdManager();
    }

    @Override
    public List<AdNetwork> getAdPriorities() {
        // Order matters: the list is returned in exactly this sequence.
        return Arrays.asList(AdNetwork.ADM, AdNetwork.PANGLE, AdNetwork.MAD);
    }

    @Override
    public void proceedToMain() {
        // finish runs after startActivity, removing the splash from the back stack. Any Throwable
        // from either call is swallowed, so a failed start leaves the splash in place.
        try {
            Intent intent = new Intent(this, MenuActivity.class);
            startActivity(intent);
            finish();
        } catch (Throwable ignored) {
        }
    }
}
