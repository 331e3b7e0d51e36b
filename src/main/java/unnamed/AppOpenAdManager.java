/*
 * Keeps one app open ad from the Google Mobile Ads SDK in a lazily created singleton and drives it
 * through load, cache and show. load first checks for a cached, unexpired ad, then the unit id,
 * the request check and the reload limiter. Only then does it call AppOpenAd.load with
 * appOpenLoadCallback, which stores the ad, stamps loadTime and attaches fullScreenCallback. show
 * hands the cached ad to an Activity, and fullScreenCallback clears the ad and flags and relays
 * each event. A caller's callback waits in loadCallback or showCallback until the matching event
 * delivers it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppOpenAdManager {

    /**
     * volatile so the double-checked read in getInstance sees a fully built instance.
     */
    public static volatile AppOpenAdManager INSTANCE;

    public AppOpenAd appOpenAd;
    public AdLoadCallback loadCallback;
    public AdCallback showCallback;

    public boolean isShowing = false;
    /**
     * Zero until the first successful load; isAdAvailable never treats an ad as expired while it
     * is zero.
     */
    public long loadTime = 0;

    /**
     * canLoad gates each load and onLoadFailed records each failure for the app open unit id. A
     * successful load deletes that id's entry in reloadCounts.
     */
    public final AdLoadLimiter loadAttempts = new AdLoadLimiter();
    public final AtomicBoolean isLoading = new AtomicBoolean();
    public final AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(final AppOpenAd appOpenAd) {
            // Called when an app open ad has loaded.
            if (AdConfig.adLog)
                ComponentActivity.Api19Impl.b1("AppOpenAd was loaded");
            try {
                // Any throwable here is swallowed, so clearing the count can never stop the ad
                // from being stored.
                AdLoadLimiter.reloadCounts.remove(AdConfig.admobAppOpenId);
            } catch (Throwable ignored) {
            }
            loadTime = System.currentTimeMillis();
            isLoading.set(false);
            AppOpenAdManager.this.appOpenAd = appOpenAd;
            // Attached before the caller hears of the load, so every later show event comes back
            // through fullScreenCallback.
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            if (loadCallback != null) {
                loadCallback.onAdLoaded(AdNetwork.ADM);
                // Cleared after one delivery, so a load callback fires at most once.
                loadCallback = null;
            }
        }

        @Override
        public void onAdFailedToLoad(final LoadAdError adError) {
            if (AdConfig.adLog)
                ComponentActivity.Api19Impl.c1(CertNameBuilder.newBuilder("AppOpenAd failed to load: ").append(ComponentActivity.Api19Impl.c(adError)).toString());
            loadAttempts.onLoadFailed(AdNetwork.ADM, AdConfig.admobAppOpenId);
            // Dropping the ad makes isAdAvailable false, so the next load call goes back to the
            // network.
            appOpenAd = null;
            isLoading.set(false);
            if (loadCallback != null) {
                loadCallback.onAdFailedToLoad(AdNetwork.ADM, ComponentActivity.Api19Impl.c(adError));
                loadCallback = null;
            }
        }
    };
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            if (AdConfig.adLog)
                ComponentActivity.Api19Impl.b1("AppOpenAd is dismissed");

            // A shown ad is single-use; clearing it forces a fresh load before the next show.
            appOpenAd = null;
            isShowing = false;
            isLoading.set(false);
            if (showCallback != null) {
                showCallback.onAdDismissed(AdNetwork.ADM);
                showCallback = null;
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(final AdError adError) {
            if (AdConfig.adLog)
                ComponentActivity.Api19Impl.c1(CertNameBuilder.newBuilder("AppOpenAd is not showed: ").append(ComponentActivity.Api19Impl.c(adError)).toString());

            appOpenAd = null;
            isShowing = false;
            isLoading.set(false);
            if (showCallback != null) {
                showCallback.onAdFailedToShow(AdNetwork.ADM, ComponentActivity.Api19Impl.c(adError));
                // onAdDismissed follows onAdFailedToShow so that callers waiting for the close event
                // still continue.
                showCallback.onAdDismissed(AdNetwork.ADM);
                showCallback = null;
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            if (AdConfig.adLog)
                ComponentActivity.Api19Impl.b1("AppOpenAd is showed");

            isShowing = true;
            isLoading.set(false);
            if (showCallback != null)
                showCallback.onAdShowed(AdNetwork.ADM);
        }

        @Override
        public void onAdClicked() {
            if (showCallback != null)
                showCallback.onAdClicked(AdNetwork.ADM);
        }
    };

    public static AppOpenAdManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AppOpenAdManager.class) {
                if (INSTANCE == null)
                    INSTANCE = new AppOpenAdManager();
            }
        }
        return INSTANCE;
    }

    /**
     * Checks if app open ad is available. If available, ad is not expired.
     */
    public boolean isAdAvailable() {
        final long now = System.currentTimeMillis();
        // Four hours: 1000 × 60 × 60 × 4 = 14,400,000 ms. An ad loaded at t counts as expired from
        // t + 14,400,000 on, since the test is >=.
        final long timeout = 1000L * 60 * 60 * 4;
        final boolean isExpired = loadTime > 0 && now - loadTime >= timeout;
        return appOpenAd != null && !isExpired;
    }

    public void load(final Context context, AdLoadCallback callback) {
        final AdNetwork network = AdNetwork.ADM;
        if (context != null) {
            final Resources res = context.getResources();
            final Configuration config = res != null ? res.getConfiguration() : null;
            // Falls back to portrait when resources or configuration are missing; only a landscape
            // orientation selects the landscape format at the load call.
            final int orientation = config != null ? config.orientation : Configuration.ORIENTATION_PORTRAIT;

            if (isAdAvailable()) {
                if (callback != null)
                    callback.onAdLoaded(network);
            } else {
                String message = null;
                boolean hasError = false;

                // Checks run in this order and the first failure picks the message; the limiter is
                // consulted only once the id and request pass.
                if (!AdConfigLoader.isValidUnitId(AdConfig.admobAppOpenId)) {
                    message = "AppOpenAd: UnitID has not been configured or Invalid.";
                    hasError = true;
                } else if (AdRequestValidator.isInvalid(context)) {
                    message = "AppOpenAd: Invalid ad request.";
                    hasError = true;
                } else if (!loadAttempts.canLoad(network, AdConfig.admobAppOpenId)) {
                    message = "AppOpenAd: Ad was re-loaded too much.";
                    hasError = true;
                }

                if (hasError) {
                    if (callback != null)
                        callback.onAdFailedToLoad(network, message);
                } else {
                    // A second call during an in-flight load only logs; its callback receives no
                    // event from this call.
                    if (!isLoading.get()) {
                        isLoading.set(true);
                        if (AdConfig.adLog)
                            ComponentActivity.Api19Impl.b1("AppOpenAd is loading [net: ADM]");
                        try {
                            final int ori = orientation == Configuration.ORIENTATION_LANDSCAPE ?
                                    AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE : AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
                            // Stored before AppOpenAd.load so the callback is in place whenever
                            // the SDK reports the result.
                            loadCallback = callback;
                            AppOpenAd.load(context, AdConfig.admobAppOpenId, ComponentActivity.Api19Impl.j1(), ori, appOpenLoadCallback);
                        } catch (Throwable throwable) {
                            // Reset so a thrown load does not leave later calls stuck behind
                            // isLoading.
                            isLoading.set(false);
                            if (callback != null)
                                callback.onAdFailedToLoad(network, CertNameBuilder.newBuilder("AppOpenAd: ").append(throwable.getMessage()).toString());
                        }
                    } else {
                        if (AdConfig.adLog)
                            ComponentActivity.Api19Impl.c1("AppOpenAd is loading.");
                    }
                }
            }
        } else {
            // A null context fails at once without touching isLoading or the limiter.
            if (callback != null)
                callback.onAdFailedToLoad(network, "context must be not null");
        }
    }

    public void show(final Activity activity, AdCallback callback) {
        final AdNetwork network = AdNetwork.ADM;
        if (!isShowing && isAdAvailable()) {
            try {
                // Set before show so a second show call during presentation is refused.
                isShowing = true;
                showCallback = callback;
                appOpenAd.show(activity);
            } catch (Throwable throwable) {
                // Same failure-then-dismissed pair as the SDK's show-failure path, but here the
                // cached ad is kept.
                isShowing = false;
                if (callback != null) {
                    callback.onAdFailedToShow(network, CertNameBuilder.newBuilder("AppOpenAd: ").append(throwable.getMessage()).toString());
                    callback.onAdDismissed(network);
                }
            }
        } else {
            if (callback != null) {
                // Reached when an ad is already showing or none is cached and fresh.
                callback.onAdFailedToShow(network, "AppOpenAd: Ad not to load");
                callback.onAdDismissed(network);
            }
        }
    }
}
