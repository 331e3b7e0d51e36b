package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ResponseInfo (the SDK is not served here): names the mediation
 * adapter that served an ad, or null when no adapter was involved.
 */
public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
