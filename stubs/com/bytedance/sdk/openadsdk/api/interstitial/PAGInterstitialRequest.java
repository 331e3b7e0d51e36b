package com.bytedance.sdk.openadsdk.api.interstitial;

/**
 * Stand-in for the Pangle SDK's interstitial request (the SDK is not served here).
 */
public final class PAGInterstitialRequest {
}
