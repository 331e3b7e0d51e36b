package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's LoadAdError (the SDK is not served here): the error a failed load
 * reports. The stand-ins use code 3 (no fill) with the text of {@link MobileAds#failLoads}.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
