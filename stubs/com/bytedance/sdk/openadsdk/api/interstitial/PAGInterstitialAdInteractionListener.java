package com.bytedance.sdk.openadsdk.api.interstitial;

/**
 * Stand-in for the Pangle SDK's interstitial interaction listener (the SDK is not served here).
 */
public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
