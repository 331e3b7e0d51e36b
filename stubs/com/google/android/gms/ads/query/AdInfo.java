package com.google.android.gms.ads.query;

/**
 * Stand-in for the AdMob SDK's query AdInfo (the SDK is not served here): the ad string and
 * format the app attaches to a request. The format is taken as any object because the app's
 * caller passes its own format value.
 */
public final class AdInfo {
    private final String adString;
    private final Object format;

    public AdInfo(String adString, Object format) {
        this.adString = adString;
        this.format = format;
    }
}
