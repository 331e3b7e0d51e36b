package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Stand-in for the Pangle SDK's PAGInterstitialAd (the SDK is not served here). A load yields a
 * placeholder ad, or {@code onError(3, PAGSdk.failLoads)} while that switch is set. Showing it
 * reports shown and then dismissed. Every event arrives on the main thread.
 */
public final class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    private PAGInterstitialAd() {
    }

    public static void loadAd(String unitId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        String failure = PAGSdk.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (failure != null) {
                listener.onError(3, failure);
            } else {
                listener.onAdLoaded(new PAGInterstitialAd());
            }
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports shown and then dismissed to the listener set at the time of the call. */
    public void show(Activity activity) {
        PAGInterstitialAdInteractionListener current = listener;
        if (current == null) {
            return;
        }
        // The activity goes unused and nothing is drawn, where the real SDK shows a full-screen ad
        // over it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(current::onAdShowed);
        handler.post(current::onAdDismissed);
    }
}
