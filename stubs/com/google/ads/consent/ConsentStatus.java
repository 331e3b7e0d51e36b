package com.google.ads.consent;

/**
 * Stand-in for the Google consent SDK's ConsentStatus (the SDK is not served here).
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
