package com.bytedance.sdk.openadsdk.api.open;

/**
 * Stand-in for the Pangle SDK's app-open ad request (the SDK is not served here).
 */
public final class PAGAppOpenRequest {

    /** Loads answer at once, so the timeout has no effect. */
    public void setTimeout(int timeoutMillis) {
    }
}
