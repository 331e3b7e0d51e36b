/*
 * Callback base for full-screen ad loads; both methods do nothing unless overridden.
 */
package unnamed;

/**
 * Hears whether a full-screen ad could be loaded.
 */
public abstract class AdLoadCallback {
    public void onAdLoaded(AdNetwork network) {
    }

    public void onAdFailedToLoad(AdNetwork network, String message) {
    }
}
