package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the AdMob SDK's NativeAd (the SDK is not served here). The app only passes loaded
 * ads along, so a placeholder ad carries nothing.
 */
public abstract class NativeAd {

    /**
     * Receives each native ad an {@link com.google.android.gms.ads.AdLoader} loads.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
