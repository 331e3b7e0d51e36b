/*
 * Callback base for full-screen ads, through which AdDisplay relays show events, each tagged with
 * the network it came from.
 */
package unnamed;

/**
 * Hears what happens to a full-screen ad (interstitial or app-open) once it is asked to show.
 * Every method is a no-op, so a listener overrides only what it needs.
 */
public abstract class AdCallback {
    public void onAdShowed(AdNetwork network) {
    }

    /** The ad is gone, whether it was shown or not; the caller goes on from here. */
    public void onAdDismissed(AdNetwork network) {
    }

    /**
     * It can be followed by onAdDismissed: AdDisplay calls both when no ad can be shown.
     */
    public void onAdFailedToShow(AdNetwork network, String message) {
    }

    public void onAdClicked(AdNetwork network) {
    }
}
