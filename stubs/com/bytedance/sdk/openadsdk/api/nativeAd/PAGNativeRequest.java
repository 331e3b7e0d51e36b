package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * Stand-in for the Pangle SDK's native ad request (the SDK is not served here).
 */
public final class PAGNativeRequest {
}
