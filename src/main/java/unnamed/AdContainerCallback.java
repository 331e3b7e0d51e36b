/*
 * Callback base for banner and native ads placed in a ViewGroup. Each event names the network and
 * the container it concerns.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Hears what happens to a banner or native ad loaded into a container.
 */
public abstract class AdContainerCallback {
    public String unitId;

    /** The load failed. */
    public void onAdFailedToLoad(AdNetwork network, ViewGroup container, String message) {
    }

    /** The ad was loaded; {@code ad} is the network's ad object. */
    public void onAdLoaded(AdNetwork network, ViewGroup container, Object ad) {
    }

    public void onAdClicked(AdNetwork network, ViewGroup container) {
    }
}
