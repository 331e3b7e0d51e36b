/*
 * Reports whether the stored ad consent status is NON_PERSONALIZED, reading it under a lock on the
 * shared ConsentInformation instance and returning false if anything throws.
 */
package androidx.appcompat.app;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class GdprActivity extends InAppUpdateActivity {

    public boolean isNonPersonalizedAds() {
        try {
            ConsentInformation instance = ConsentInformation.getInstance(this);
            ConsentStatus status;
            synchronized (instance) {
                status = instance.getConsentStatus();
            }
            return status == ConsentStatus.NON_PERSONALIZED;
        } catch (Throwable e) {
            return false;
        }
    }
}
