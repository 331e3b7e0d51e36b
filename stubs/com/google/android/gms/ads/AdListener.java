package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdListener (the SDK is not served here): ad events, each doing
 * nothing unless overridden.
 */
public abstract class AdListener {
    /**
     * The SDK's AdListener also has onAdClosed, onAdClicked and onAdImpression, which are absent
     * here.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }
}
