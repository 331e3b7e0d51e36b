package com.bytedance.sdk.openadsdk.api.banner;

/**
 * Stand-in for the Pangle SDK's banner interaction listener (the SDK is not served here).
 */
public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
