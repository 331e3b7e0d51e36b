/*
 * Builds the AdMob AdError that a loader reports when it has no settings for a unit, always with
 * code MISSING_CONFIG.
 */
package unnamed;

import com.google.android.gms.ads.AdError;

/**
 * Errors an ad loader reports on its own.
 */
public class AdErrorFactory {
    public static final int MISSING_CONFIG = 1;

    /** The loader has no ad settings for the unit. */
    public static AdError create(AdUnit unit) {
        return new AdError(MISSING_CONFIG, "Missing ad settings for " + unit);
    }
}
