/*
 * Wraps a PAG app-open ad in the AppOpenAdBase contract. loadAd requests an ad for
 * AdConfig.pangleAppOpenId. The load listener keeps the returned ad and attaches the interaction
 * listener, and show displays the ad and passes its click, show and dismiss events to the caller's
 * AdCallback. The kept ad also serves as the loaded flag: a load error, a dismissal or adDestroy
 * clears it, so each loaded ad is shown once before another load is needed. Each call into the
 * caller's callbacks sits in a try block, so an exception thrown there is swallowed.
 */
package com.android.ads.bridge.pangle.format;

import android.app.Activity;

import com.android.ads.bridge.pangle.PangleError;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import unnamed.AdCallback;
import unnamed.AdLoadCallback;
import unnamed.AdConfig;
import unnamed.AdConfigLoader;
import unnamed.AdNetwork;
import unnamed.AppOpenAdBase;

public class PangleAppOpenAd extends AppOpenAdBase {

    /**
     * Non-null only between a successful load and the next error, dismissal or adDestroy; isLoaded
     * reads nothing else.
     */
    private PAGAppOpenAd appOpenAd;
    private AdLoadCallback loadAdListener;
    private AdCallback showAdListener;


    public PangleAppOpenAd() {
    }

    public static boolean isInitSuccess() {
        return PAGSdk.isInitSuccess();
    }

    @Override
    public boolean isLoaded() {
        return appOpenAd != null;
    }

    @Override
    public void loadAd(final AdLoadCallback loadAdListener) {
        // An invalid unit ID fails at once, without calling the SDK or replacing the stored
        // listener, and any ad loaded earlier stays in place.
        if (AdConfigLoader.isValidUnitId(AdConfig.pangleAppOpenId)) {
            try {
                // Stored before the request so that both the SDK callbacks and the catch path
                // below report to this caller.
                this.loadAdListener = loadAdListener;
                PAGAppOpenRequest request = new PAGAppOpenRequest();
                // Bounds how long the SDK may spend on this load before it reports an error.
                request.setTimeout(5000);

                PAGAppOpenAd.loadAd(AdConfig.pangleAppOpenId, request, pangleAdLoadListener);

            } catch (Throwable e) {
                // A synchronous throw goes through the same error path as an SDK failure, so the
                // caller gets one onAdFailedToLoad with the exception message and the stored ad is
                // cleared.
                pangleAdLoadListener.onError(PangleError.INTERNAL_ERROR.getCode(), e.getMessage());
            }
        } else {
            try {
                if (loadAdListener != null)
                    loadAdListener.onAdFailedToLoad(AdNetwork.PANGLE, "PANGLE (AppOpenAd): UnitID has not been configured or Invalid");
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void show(Activity activity, final AdCallback adShowAdListener) {
        // Both failure branches report failed-to-show and then dismissed, so a caller that only
        // waits for dismissal still moves on.
        if (isLoaded()) {
            try {
                // Stored before show because the interaction listener reads this field when the
                // SDK reports show, click and dismiss.
                this.showAdListener = adShowAdListener;
                this.appOpenAd.show(activity);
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
                    adShowAdListener.onAdFailedToShow(AdNetwork.PANGLE, "Ad was not loaded");
                    adShowAdListener.onAdDismissed(AdNetwork.PANGLE);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void adDestroy() {
        appOpenAd = null;
        loadAdListener = null;
        showAdListener = null;
    }

    /**
     * Created once per instance and reused across loads; it reads the fields when the callback
     * runs, so it reports to whichever listener the latest loadAd stored.
     */
    private final PAGAppOpenAdLoadListener pangleAdLoadListener = new PAGAppOpenAdLoadListener() {
        @Override
        public void onError(int code, String message) {
            appOpenAd = null;
            if (loadAdListener != null) {
                try {
                    loadAdListener.onAdFailedToLoad(AdNetwork.PANGLE, "code: " +code +", msg: "  +message);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {

            // A null ad from the SDK is handled as a load error, which leaves isLoaded false.
            if (pagAppOpenAd != null) {
                appOpenAd = pagAppOpenAd;
                // Attached before the caller hears onAdLoaded, so a show started from inside that
                // callback already has its events relayed.
                appOpenAd.setAdInteractionListener(pagAppOpenAdInteractionListener);

                if (loadAdListener != null) {
                    try {
                        loadAdListener.onAdLoaded(AdNetwork.PANGLE);
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                onError(PangleError.NULL_OBJECT.getCode(), PangleError.NULL_OBJECT.getMessage());
            }
        }
    };

    private final PAGAppOpenAdInteractionListener pagAppOpenAdInteractionListener = new PAGAppOpenAdInteractionListener() {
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
            // The ad is cleared before the caller is told, so isLoaded is already false when the
            // caller reacts to the dismissal, for example by loading the next ad.
            appOpenAd = null;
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
