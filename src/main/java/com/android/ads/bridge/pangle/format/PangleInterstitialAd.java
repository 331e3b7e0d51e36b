/*
 * Wraps a PAG interstitial ad in the InterstitialAdBase contract. loadAd asks the SDK for an ad
 * under AdConfig.pangleInterstitialId. The load listener keeps the result and attaches the
 * interaction listener, and show displays it and passes clicks, impressions and dismissal to the
 * caller's AdCallback. Whether an ad is loaded depends only on the stored ad, which a load error,
 * a dismissal or adDestroy sets back to null, so a fresh loadAd is needed before each show.
 * Callback calls into the caller are wrapped in try blocks that swallow any exception.
 */
package com.android.ads.bridge.pangle.format;

import android.app.Activity;

import com.android.ads.bridge.pangle.PangleError;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import unnamed.AdCallback;
import unnamed.AdLoadCallback;
import unnamed.AdConfig;
import unnamed.AdConfigLoader;
import unnamed.AdNetwork;
import unnamed.InterstitialAdBase;

public class PangleInterstitialAd extends InterstitialAdBase {

    /**
     * Non-null only from a successful load until an error, a dismissal or adDestroy; isLoaded
     * checks only this field.
     */
    private PAGInterstitialAd mPagInterstitialAd;
    private AdLoadCallback loadAdListener;
    private AdCallback showAdListener;


    public PangleInterstitialAd() {
    }


    public static boolean isInitSuccess() {
        return PAGSdk.isInitSuccess();
    }


    @Override
    public boolean isLoaded() {
        return mPagInterstitialAd != null;
    }

    @Override
    public void loadAd(final AdLoadCallback loadAdListener) {
        // A unit ID that fails the check is reported straight to the given listener; the stored
        // listener and any ad loaded earlier are left as they were.
        if (AdConfigLoader.isValidUnitId(AdConfig.pangleInterstitialId)) {
            try {
                // Assigned before the SDK call so that the asynchronous callbacks and the catch
                // block both reach this caller.
                this.loadAdListener = loadAdListener;

                // The request is built with defaults; unlike the app-open load, no timeout is set
                // here.
                PAGInterstitialAd.loadAd(AdConfig.pangleInterstitialId, new PAGInterstitialRequest(), pangleAdLoadListener);

            } catch (Throwable e) {
                // A throw from the load call is passed to the shared error handler, which clears
                // the stored ad and reports a code and the exception message once.
                pangleAdLoadListener.onError(PangleError.INTERNAL_ERROR.getCode(), e.getMessage());
            }
        } else {
            try {
                if (loadAdListener != null)
                    loadAdListener.onAdFailedToLoad(AdNetwork.PANGLE, "PANGLE (Interstitial): UnitID has not been configured or Invalid");
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void show(Activity activity, final AdCallback adShowAdListener) {
        // Each failure branch reports failed-to-show and then dismissed, giving callers that wait
        // for dismissal a way to continue.
        if (isLoaded()) {
            try {
                // Must be set before show because the interaction listener relays events to
                // whatever this field holds when they fire.
                this.showAdListener = adShowAdListener;
                this.mPagInterstitialAd.show(activity);
            } catch (Throwable t) {
                try {
                    if (adShowAdListener != null) {
                        adShowAdListener.onAdFailedToShow(AdNetwork.PANGLE, t.toString());
                        adShowAdListener.onAdDismissed(AdNetwork.PANGLE);
                    }
                } catch (Throwable ignored) {
                }
            }
        } else {
            try {
                if (adShowAdListener != null) {
                    adShowAdListener.onAdFailedToShow(AdNetwork.PANGLE, "Ad load failed");
                    adShowAdListener.onAdDismissed(AdNetwork.PANGLE);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void adDestroy() {
        mPagInterstitialAd = null;
        loadAdListener = null;
        showAdListener = null;
    }

    /**
     * One listener per instance, reused for every load; it reads the fields when a callback fires,
     * so it reports to whichever listener the most recent loadAd stored.
     */
    private final PAGInterstitialAdLoadListener pangleAdLoadListener = new PAGInterstitialAdLoadListener() {
        @Override
        public void onError(int code, String message) {
            mPagInterstitialAd = null;
            if (loadAdListener != null) {
                try {
                    loadAdListener.onAdFailedToLoad(AdNetwork.PANGLE, "code: " + code + ", msg: " + message);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {

            // A null ad is handled as a load error, which leaves isLoaded false.
            if (pagInterstitialAd != null) {
                mPagInterstitialAd = pagInterstitialAd;
                // Attached before onAdLoaded reaches the caller, so a show started from within
                // that callback has its events relayed.
                mPagInterstitialAd.setAdInteractionListener(pangleInterstitialAdInteractionListener);

                if (loadAdListener != null) {
                    try {
                        loadAdListener.onAdLoaded(AdNetwork.PANGLE);
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                // Sends the NULL_OBJECT code and message through onError above, so the caller sees
                // a normal load failure.
                onError(PangleError.NULL_OBJECT.getCode(), PangleError.NULL_OBJECT.getMessage());
            }
        }
    };

    private final PAGInterstitialAdInteractionListener pangleInterstitialAdInteractionListener = new PAGInterstitialAdInteractionListener() {
        @Override
        public void onAdClicked() {

            if (showAdListener != null) {
                try {
                    showAdListener.onAdClicked(AdNetwork.PANGLE);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onAdDismissed() {
            // The ad is cleared before the caller is notified, so a caller that reloads on
            // dismissal finds isLoaded already false.
            mPagInterstitialAd = null;
            if (showAdListener != null) {
                try {
                    showAdListener.onAdDismissed(AdNetwork.PANGLE);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onAdShowed() {
            if (showAdListener != null) {
                try {
                    showAdListener.onAdShowed(AdNetwork.PANGLE);
                } catch (Throwable ignored) {
                }
            }
        }
    };


}
