package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.ResponseInfo;

/**
 * Stand-in for the AdMob SDK's InterstitialAd (the SDK is not served here). The app never loads
 * one itself, so this only declares what it calls on a loaded ad; a test supplies its own
 * subclass.
 */
public abstract class InterstitialAd {
    public abstract ResponseInfo getResponseInfo();

    public abstract void show(Activity activity);
}
