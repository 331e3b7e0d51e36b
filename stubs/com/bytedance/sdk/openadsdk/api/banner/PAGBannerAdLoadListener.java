package com.bytedance.sdk.openadsdk.api.banner;

/**
 * Stand-in for the Pangle SDK's banner load listener (the SDK is not served here).
 */
public interface PAGBannerAdLoadListener {
    void onAdLoaded(PAGBannerAd ad);

    void onError(int code, String message);
}
