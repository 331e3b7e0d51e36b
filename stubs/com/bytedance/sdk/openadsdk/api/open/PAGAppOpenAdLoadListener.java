package com.bytedance.sdk.openadsdk.api.open;

/**
 * Stand-in for the Pangle SDK's app-open ad load listener (the SDK is not served here).
 */
public interface PAGAppOpenAdLoadListener {
    void onAdLoaded(PAGAppOpenAd ad);

    void onError(int code, String message);
}
