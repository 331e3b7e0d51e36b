package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's FullScreenContentCallback (the SDK is not served here): events of
 * an ad shown full screen, each doing nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /**
     * The SDK also reports onAdImpression, which is absent here.
     */
    public void onAdClicked() {
    }
}
