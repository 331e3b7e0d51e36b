package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the AdMob SDK's AppOpenAd (the SDK is not served here). A load yields a placeholder
 * ad, or a {@link LoadAdError} while {@link MobileAds#failLoads} is set. Showing it reports shown
 * and then dismissed. Every event arrives on the main thread.
 */
public final class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // The context, ad unit ID, request and orientation are all ignored, and no network request
        // is made.
        String failure = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadCallback == null) {
                return;
            }
            if (failure != null) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, failure));
            } else {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports shown and then dismissed to the callback set at the time of the call. */
    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (current == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Nothing is drawn here: shown and dismissed follow at once, while the SDK waits until the
        // user closes the ad.
        handler.post(current::onAdShowedFullScreenContent);
        handler.post(current::onAdDismissedFullScreenContent);
    }

    /**
     * Receives the result of {@link #load}.
     */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
