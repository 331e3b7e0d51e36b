package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the Google consent SDK's ConsentInformation (the SDK is not served here). No
 * consent form ever runs, so the status stays {@link ConsentStatus#UNKNOWN}.
 */
public final class ConsentInformation {
    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /**
     * This ignores any stored consent, whereas the consent SDK returns the status saved on the
     * device.
     */
    public synchronized ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }
}
