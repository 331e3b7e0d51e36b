package com.google.ads.mediation.unity;

/**
 * Stand-in for AdMob's Unity Ads mediation adapter (the adapter is not served here). The app only
 * compares adapter class names against this class's name.
 */
public class UnityMediationAdapter {
}
