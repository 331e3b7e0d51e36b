/*
 * Drives a NativeAdLoader as an interstitial. load starts a details task that reports through the
 * loader's callback, isReady asks the loader for a cached ad, and show hands off to the loader.
 */
package unnamed;

import android.content.Context;

/**
 * A full-screen house ad, loaded from the house-ad list and shown by MAdActivity.
 */
public class MadInterstitial {
    public final NativeAdLoader loader;

    public MadInterstitial(Context context, HouseAdListener listener) {
        loader = new NativeAdLoader(context);
        // The listener is set before any load can start, so every result can reach it.
        loader.listener = listener;
    }

    /** Fetches the list and picks an ad whose images could be cached. */
    public void load() {
        // The loading flag prevents overlapping fetches; a call made while one is in flight is
        // ignored.
        if (loader.loading) return;
        loader.loading = true;
        // The task is built from the loader's context and callback, so its result goes to the
        // loader.
        new NativeAdLoader.AdDetailsLoadTask(loader.context, loader.callback, null).execute();
    }

    public boolean isReady() {
        return loader.hasCachedAd();
    }

    public void show() {
        loader.showAd();
    }
}
