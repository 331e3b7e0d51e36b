/*
 * Requests native ads with a retry chain and hands them out in rotation. loadAds validates the
 * request and picks the network for the current attempt from the manager's adConfig, or from the
 * AdManager singleton. For AdMob it builds an AdLoader; any other case reports an error. Errors
 * sent to retryListener call loadAds again until attemptCount reaches maxAdRequests, so
 * attemptCount, maxAdCount and the static maxAdRequests are shared by both. populateNextAd cycles
 * through nativeAds, and onDestroy destroys each stored ad and empties the list.
 */
package androidx.appcompat.app;

import android.text.TextUtils;
import android.view.ViewGroup;

import unnamed.ComponentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdBridge;
import unnamed.AdConfig;
import unnamed.AdConfigLoader;
import unnamed.AdListenerCallback;
import unnamed.AdManager;
import unnamed.AdNetwork;
import unnamed.AdOwner;
import unnamed.AdRequestValidator;
import unnamed.BannerAdManager;
import unnamed.NativeAdLoadCallback;

public class NativeAdRecyclerActivity extends FlexAdActivity {

    public AdLoader adLoader;
    /**
     * Number of attempts made in the current chain. It is passed to getNetwork to choose a network
     * and compared with maxAdRequests, and it goes back to 0 on success or when the budget runs
     * out.
     */
    public int attemptCount;
    public int maxAdCount;
    /**
     * Static, so once it is positive loadAds never recomputes it, and the value carries over to
     * later instances.
     */
    public static int maxAdRequests;
    /**
     * Next position in nativeAds for populateNextAd. onAdsLoaded sets it to 0; a negative value
     * turns rotation off.
     */
    public int adRotationIndex;
    public final List<Object> nativeAds = new ArrayList<>();

    /**
     * Errors found before a network is chosen go straight to listener. Later errors go through
     * retryListener, which may start another attempt with the same arguments.
     */
    public final void loadAds(BannerAdManager adManager, int maxRequest, AdNetwork network, AdRecyclerListener listener) {
        if (AdRequestValidator.isRequestBlocked(this)) {
            notifyAdError(listener, "Invalid ad request.");
            return;
        }
        maxAdCount = maxRequest;

        if (adManager != null) {
            AdManager.getInstance().register(this);

            // Keeps an existing positive value; otherwise it asks adConfig, or the singleton. The
            // next step then forces at least 1, so a config that returns 0 allows a single
            // attempt.
            maxAdRequests = maxAdRequests > 0 ? maxAdRequests : (adManager.adConfig != null ? adManager.adConfig : AdManager.getInstance()).getMaxRequests(false);
            maxAdRequests = maxAdRequests > 0 ? maxAdRequests : 1;

            final AdNetwork net;
            // Because getNetwork takes attemptCount, and retries run after attemptCount++, a retry
            // can get a different network from the first attempt.
            net = (adManager.adConfig != null ? adManager.adConfig : AdManager.getInstance()).getNetwork(attemptCount, false);

            if (!AdNetwork.isEnabled(net)) {
                notifyAdError(listener, net.name() + " not found.");
                return;
            }

            // Only the lower bound is checked here; the ADM branch also rejects values above 5.
            if (maxRequest < 1) {
                notifyAdError(listener, "maxRequest must be greater than 0 and less than 6");
                return;
            }

            // When the chosen network equals the one passed in, the attempt is counted and skipped
            // through retryListener, which retries with the next attemptCount while budget
            // remains.
            if (network != null && network == net) {
                retryListener.adSource = adManager;
                retryListener.network = network;
                retryListener.listener = listener;
                attemptCount++;

                notifyAdError(retryListener, net.name() + ": ad ignored");
                return;
            }

            // retryListener stores these arguments so its onAdError can repeat this call; network
            // is the caller's value, not net.
            retryListener.adSource = adManager;
            retryListener.network = network;
            retryListener.listener = listener;
            attemptCount++;

            if (AdConfig.adLog) {
                ComponentActivity.Api19Impl.b1("NativeAdRecyclerActivity, Ad is loading [net: " + net.name() + ", type: NativeAdRecycler]");
            }

            if (net == AdNetwork.ADM) {
                final RetryingAdListener localRetryingListener = retryListener;

                if (TextUtils.isEmpty(AdConfig.admobNativeId)) {
                    notifyAdError(localRetryingListener, "ADM (forUnifiedNativeAd): The Context or ViewGroup or Ad Unit Id must not be null");
                    return;
                }
                if (!AdConfigLoader.isValidUnitId(AdConfig.admobNativeId)) {
                    notifyAdError(localRetryingListener, "ADM (forUnifiedNativeAd): UnitId is not used");
                    return;
                }
                if (maxRequest < 1 || maxRequest > 5) {
                    notifyAdError(localRetryingListener, "ADM (forUnifiedNativeAd): maxRequest must be greater than 0 and less than 6");
                    return;
                }

                // A load that is still running is left alone and no callback fires, so listener
                // hears nothing for this call.
                if (adLoader != null && adLoader.isLoading()) {
                    if (AdConfig.adLog) {
                        ComponentActivity.Api19Impl.b1("Ad is loading or loaded [net: " + AdNetwork.ADM.name() + ", type: forNativeAd]");
                    }
                    return;
                }

                try {
                    adLoader = new AdLoader.Builder(this, AdConfig.admobNativeId).forNativeAd(new NativeAdLoadCallback(this, localRetryingListener)).withAdListener(new AdListenerCallback(this, localRetryingListener)).build();

                    // A maxRequest of 1 uses loadAd; values from 2 to 5 ask loadAds for that many
                    // ads in one request.
                    if (maxRequest == 1) {
                        adLoader.loadAd(ComponentActivity.Api19Impl.j1());
                    } else {
                        adLoader.loadAds(ComponentActivity.Api19Impl.j1(), maxRequest);
                    }
                } catch (Throwable e) {
                    // A builder or load exception counts as a failed attempt and can trigger a
                    // retry.
                    notifyAdError(localRetryingListener, "ADM (forNativeAd): " + e.getMessage());
                }
                return;
            }
            // Only ADM is loaded here; any other enabled network counts as a failed attempt and
            // goes into the retry path.
            notifyAdError(retryListener, net.name() + ": not supported");
            return;
        }

        // With a null adManager nothing is registered or counted, and the error skips the retry
        // path.
        notifyAdError(listener, "BaseAdDisplay must be not null");
    }

    public final boolean populateNextAd(ViewGroup target, int layout, AdOwner owner) {
        Object ad = null;
        // Example: with three ads and adRotationIndex 4, index 4 % 3 = 1 is used and the index
        // becomes 5. Any exception during the lookup leaves ad null.
        if (!nativeAds.isEmpty() && adRotationIndex > -1) {
            try {
                List<Object> list = nativeAds;
                ad = list.get(adRotationIndex++ % list.size());
            } catch (Throwable ignore) {
            }
        }

        if (ad != null) {
            try {
                // Returns the helper's result; the method returns false when there is no ad or the
                // helper throws.
                return ComponentActivity.Api19Impl.A1(this, target, layout, owner, ad);
            } catch (Throwable e) {
                if (AdConfig.adLog) {
                    ComponentActivity.Api19Impl.c1("populateNativeAdsManager: " + e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * With a null listener the call only logs, and logging only happens when adLog is on.
     */
    public final void notifyAdError(AdRecyclerListener adListener, String errorMessage) {
        if (AdConfig.adLog) {
            ComponentActivity.Api19Impl.c1("NativeAdRecyclerActivity, Ad Failed: " + errorMessage);
        }
        if (adListener != null) {
            adListener.onAdError(errorMessage);
        }
    }

    /**
     * One instance per activity; every attempt overwrites its three fields with the latest
     * arguments.
     */
    public final RetryingAdListener retryListener = new RetryingAdListener();

    public class RetryingAdListener implements AdRecyclerListener {
        public BannerAdManager adSource;
        public AdNetwork network;
        public AdRecyclerListener listener;

        @Override
        public void onAdsLoaded() {
            // Success resets both the rotation and the attempt count before forwarding to the
            // caller's listener.
            adRotationIndex = 0;
            attemptCount = 0;
            if (listener != null) {
                listener.onAdsLoaded();
            }
        }

        /**
         * Retries while the attempt budget lasts and reports only the last error. The last error
         * also resets the attempt count, so a later load starts again from the first network.
         */
        @Override
        public void onAdError(String errorMessage) {
            // Example: with a budget of 3, failures at counts 1 and 2 retry; at count 3 the count
            // resets to 0 and the error goes out.
            if (attemptCount < maxAdRequests) {
                loadAds(adSource, maxAdCount, network, listener);
            } else {
                attemptCount = 0;
                if (listener != null) {
                    listener.onAdError(errorMessage);
                }
            }
        }
    }

    /**
     * Outcome callbacks for loadAds. onAdError arrives directly from early checks, and from later
     * failures only after the retries run out.
     */
    public interface AdRecyclerListener {

        void onAdsLoaded();

        void onAdError(String errorMessage);
    }

    @Override
    public void onDestroy() {
        adLoader = null;
        // Each ad is destroyed inside its own try, so one failure does not skip the rest, and the
        // finally block empties the list even if the loop throws.
        if (nativeAds != null) {
            try {
                if (!nativeAds.isEmpty()) {
                    for (Object obj : nativeAds) {
                        try {
                            // The bridge is told about every ad; types not listed below are
                            // handled only by the bridge.
                            if (AdBridge.instance != null) {
                                AdBridge.instance.adDestroy(obj);
                            }
                            if (obj instanceof NativeAdView) {
                                ((NativeAdView) obj).destroy();
                            } else if (obj instanceof AdView) {
                                ((AdView) obj).destroy();
                            } else if (obj instanceof AdManagerAdView) {
                                ((AdManagerAdView) obj).destroy();
                            } else if (obj instanceof BannerView) {
                                ((BannerView) obj).destroy();
                            } else if (obj instanceof androidx.appcompat.mad.widget.NativeAdView) {
                                ((androidx.appcompat.mad.widget.NativeAdView) obj).destroy();
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                }
            } finally {
                nativeAds.clear();
            }
        }
        // The superclass teardown runs last, after the ads are released.
        super.onDestroy();
    }
}
