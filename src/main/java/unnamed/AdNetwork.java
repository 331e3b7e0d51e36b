/*
 * Enumerates the ad networks, each with a lowercase name used outside the enum. NONE marks the
 * absence of a network in callbacks and lookups.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The ad networks the app can show ads from, in the default priority order of {@link #getAll()}.
 */
public enum AdNetwork {
    ADM("admob"),
    PANGLE("pangle"),
    MAD("mad"),
    FAN("facebook"),
    NONE("none");

    /** Name sent with analytics events. */
    public final String adName;

    AdNetwork(String adName) {
        this.adName = adName;
    }

    /** Networks tried in turn when no priority is configured. */
    public static List<AdNetwork> getAll() {
        // FAN is left out of this default list. The list comes from Arrays.asList, so adding to it
        // or removing from it throws.
        return Arrays.asList(ADM, PANGLE, MAD);
    }

    /**
     * Null and NONE count as disabled; every other constant, FAN included, counts as enabled.
     */
    public static boolean isEnabled(AdNetwork network) {
        return network != null && network != NONE;
    }
}
