package com.bytedance.sdk.openadsdk.api.open;

/**
 * Stand-in for the Pangle SDK's app-open ad interaction listener (the SDK is not served here).
 */
public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
