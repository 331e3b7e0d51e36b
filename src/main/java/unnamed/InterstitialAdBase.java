/*
 * Abstract contract for one ad network's interstitial: load it with a callback, ask whether it is
 * ready, show it on an activity, and release it.
 */
package unnamed;

import android.app.Activity;

/**
 * A full-screen interstitial of one network.
 */
public abstract class InterstitialAdBase {
    public abstract boolean isLoaded();

    public abstract void loadAd(AdLoadCallback callback);

    public abstract void show(Activity activity, AdCallback callback);

    public abstract void adDestroy();
}
