package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Stand-in for the AdMob SDK's InterstitialAd (the SDK is not served here). A load yields a
 * placeholder ad, or a {@link LoadAdError} while {@link MobileAds#failLoads} is set. Showing it
 * reports shown and then dismissed. Every event arrives on the main thread.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        String failure = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, failure));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    /** No mediation adapter serves the placeholder. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports shown and then dismissed to the callback set at the time of the call. */
    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (current == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        // No screen is opened here, and dismissed comes straight after shown, while the SDK
        // reports dismissal only when the user closes the ad.
        handler.post(current::onAdShowedFullScreenContent);
        handler.post(current::onAdDismissedFullScreenContent);
    }
}
