package com.google.ads.mediation.unity;

/**
 * Stand-in for AdMob's older Unity Ads adapter class (the adapter is not served here). The app
 * only compares adapter class names against this class's name.
 */
public class UnityAdapter {
}
