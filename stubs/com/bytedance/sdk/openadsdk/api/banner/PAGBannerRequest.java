package com.bytedance.sdk.openadsdk.api.banner;

/**
 * Stand-in for the Pangle SDK's banner request (the SDK is not served here): the size to load.
 */
public final class PAGBannerRequest {
    final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
