/*
 * Runs a splash screen that may show one ad before moving on to the main screen. initAdManager
 * starts two loads: the shared AppOpenAdManager (interstitialManager) and a new BannerAdManager.
 * Each has a listener that records failure in interstitialLoadFailed or openAdLoadFailed. When
 * showAdRunnable runs and its first check passes, it prefers the interstitialManager ad, then the
 * adManager ad subject to first-show rules, and otherwise calls proceedToMain. Show callbacks log
 * analytics and may record FIRST_AD_SHOWED. Dismissing either ad ends in proceedToMain.
 */
package androidx.appcompat.app;

import android.os.Bundle;
import android.text.TextUtils;

import unnamed.ComponentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdConfigLoader;
import unnamed.AdLoadCallback;
import unnamed.BannerAdManager;
import unnamed.AdNetwork;
import unnamed.AdRequestValidator;
import unnamed.AppOpenAdManager;
import unnamed.FirstAdGate;

public abstract class SplashOpenAdActivity extends SplashAdActivity {

    /**
     * Shared singleton, so an ad already loaded can be reused; initAdManager starts a load only
     * when none is available.
     */
    public final AppOpenAdManager interstitialManager = AppOpenAdManager.getInstance();
    public boolean interstitialLoadFailed;
    public boolean openAdLoadFailed;

    public long lastAdTimeMillis;

    @Override
    public void sendFailure(AdCallback adEventListener, String errMsg) {
        if (adEventListener != null) {
            try {
                adEventListener.onAdFailedToShow(AdNetwork.ADM, errMsg);
                adEventListener.onAdDismissed(AdNetwork.ADM);
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public void initAdManager() {
        AdConfigLoader.loadConfigFromContext(this);
        if (AdConfig.isConsentRequired()) {
            AdConfig.nonPersonalizedAds = isNonPersonalizedAds();
        }
        // The failure flags are cleared before each load, so a failure left over from an earlier
        // load does not block showing.
        if (!interstitialManager.isAdAvailable()) {
            interstitialLoadFailed = false;
            interstitialManager.load(this, interstitialEventListener);
        }
        openAdLoadFailed = false;
        BannerAdManager loader = new BannerAdManager(this);
        adManager = loader;
        loader.loadAd(this, true, openAdEventListener);
    }

    /**
     * A recorded load failure overrides the manager's own ready state.
     */
    public boolean isOpenAdReady() {
        if (!openAdLoadFailed) {
            return adManager != null && adManager.getAdManager().isReady();
        }
        return false;
    }

    public boolean shouldShowInterstitial() {
        if (!interstitialLoadFailed) {
            return interstitialManager.isAdAvailable();
        }
        return false;
    }

    public abstract void proceedToMain();

    /**
     * Success clears and failure sets the flag that shouldShowInterstitial reads.
     */
    public final AdLoadCallback interstitialEventListener = new AdLoadCallback() {
        @Override
        public void onAdLoaded(AdNetwork adNetwork) {
            interstitialLoadFailed = false;
        }

        @Override
        public void onAdFailedToLoad(AdNetwork adNetwork, String s) {
            interstitialLoadFailed = true;
        }
    };

    public final AdLoadCallback openAdEventListener = new AdLoadCallback() {
        @Override
        public void onAdLoaded(AdNetwork adNetwork) {
            openAdLoadFailed = false;
        }

        @Override
        public void onAdFailedToLoad(AdNetwork adNetwork, String s) {
            openAdLoadFailed = true;
        }
    };

    /**
     * Used for the interstitialManager ad (show mode 1). Its dismissal is forwarded to
     * interstitialCallback, so both paths end in proceedToMain.
     */
    final AdCallback openCallback = new AdCallback() {
        @Override
        public void onAdShowed(AdNetwork adNetwork) {
            logSplashAdShown(1);
            // FIRST_AD_SHOWED is written only when FirstAdGate allows it; showAdRunnable reads it
            // to decide whether the adManager ad may show at once.
            if (FirstAdGate.shouldMarkShown(SplashOpenAdActivity.this)) {
                ComponentActivity.Api19Impl.N1(SplashOpenAdActivity.this, "FIRST_AD_SHOWED", "true");
            }
        }

        @Override
        public void onAdDismissed(AdNetwork adNetwork) {
            interstitialCallback.onAdDismissed(adNetwork);
        }
    };

    /**
     * Used for the adManager ad (show mode 2), and reached from openCallback on dismissal.
     */
    final AdCallback interstitialCallback = new AdCallback() {
        @Override
        public void onAdShowed(AdNetwork adNetwork) {
            logSplashAdShown(2);
            if (FirstAdGate.shouldMarkShown(SplashOpenAdActivity.this)) {
                ComponentActivity.Api19Impl.N1(SplashOpenAdActivity.this, "FIRST_AD_SHOWED", "true");
            }
        }

        @Override
        public void onAdDismissed(AdNetwork adNetwork) {
            proceedToMain();
        }
    };

    public void logSplashAdShown(int id) {
        // Each show sends two events: a generic splash_ad_showed, and one chosen by id, where 1
        // gives splash_open_ad_showed and any other value gives splash_interstitials_showed.
        // Failures are ignored.
        if (isAdEnabled()) {
            try {
                final boolean opened = id == 1;
                final String eventName = opened ? "splash_open_ad_showed" : "splash_interstitials_showed";
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                final Bundle b1 = new Bundle();
                analytics.logEvent("splash_ad_showed", b1);
                final Bundle b2 = new Bundle();
                analytics.logEvent(eventName, b2);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * showMode 1 shows only from interstitialManager. Mode 2 shows only the ad from
     * adManager. Mode 3 tries interstitialManager first, then adManager. Any other
     * mode fails and closes.
     */
    public void showSplashAd(AdCallback adEventListener, int showMode) {
        // A device counts as tier 1 when AdConfig.tier1Countries contains the default locale's
        // country code; if either value is empty, or anything throws, it does not count.
        boolean isTier1Device = false;
        try {
            final String countryCode = Locale.getDefault().getCountry();
            boolean countryCheck = false;
            if (!TextUtils.isEmpty(AdConfig.tier1Countries) && !TextUtils.isEmpty(countryCode)) {
                countryCheck = AdConfig.tier1Countries.contains(countryCode);
            }
            isTier1Device = countryCheck;
        } catch (Throwable ignore) {
        }

        // isTier1Device stays true only when the FIRST_OPEN_APP value comes back true. In that
        // case failure and dismissal are reported instead of showing an ad.
        if (isTier1Device) {
            final boolean firstOpenApp = ComponentActivity.Api19Impl.M0(this, "FIRST_OPEN_APP", true);
            if (firstOpenApp) {
                ComponentActivity.Api19Impl.N1(this, "FIRST_OPEN_APP", "false");
            }
            isTier1Device = firstOpenApp;
        }
        if (isTier1Device) {
            sendFailure(adEventListener, "Users at tier 1: ad was loaded but no display on the first time you open launcher app");
            return;
        }

        if (showMode == 3) {
            if (interstitialManager.isAdAvailable()) {
                interstitialManager.show(this, adEventListener);
            } else {
                display(adEventListener, true);
            }
        } else if (showMode == 1) {
            if (interstitialManager.isAdAvailable()) {
                interstitialManager.show(this, adEventListener);
            } else if (adEventListener != null) {
                adEventListener.onAdFailedToShow(AdNetwork.ADM, "ad was not loaded");
                adEventListener.onAdDismissed(AdNetwork.ADM);
            }
        } else if (showMode == 2) {
            display(adEventListener, true);
        } else if (adEventListener != null) {
            adEventListener.onAdFailedToShow(AdNetwork.ADM, "showMode not correct");
            adEventListener.onAdDismissed(AdNetwork.ADM);
        }
    }

    public final Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            // When this first check fails nothing happens, not even proceedToMain.
            if (ComponentActivity.Api19Impl.Z0(SplashOpenAdActivity.this)) {
                try {
                    // A ready interstitialManager ad is shown first, through mode 1; the adManager
                    // ad is considered only when that one is unavailable.
                    if (shouldShowInterstitial()) {
                        showSplashAd(openCallback, 1);
                    } else if (isOpenAdReady()) {
                        // This starts true, so before any first ad, and while requests are not
                        // blocked, the adManager ad shows at once.
                        boolean allowShowOnFirstTime = true;
                        // Once the first ad has been shown, or requests are blocked, showing
                        // depends on shouldShowInterstitial(100, 2).
                        if (ComponentActivity.Api19Impl.M0(SplashOpenAdActivity.this, "FIRST_AD_SHOWED", false) || AdRequestValidator.isRequestBlocked(SplashOpenAdActivity.this)) {
                            allowShowOnFirstTime = false;
                        }
                        if (!ComponentActivity.Api19Impl.Y0(SplashOpenAdActivity.this) && !allowShowOnFirstTime) {
                            allowShowOnFirstTime = adManager != null && adManager.shouldShowInterstitial(100, 2);
                        }
                        if (allowShowOnFirstTime) {
                            showSplashAd(interstitialCallback, 2);
                        } else {
                            proceedToMain();
                        }
                    } else {
                        proceedToMain();
                    }
                } catch (Throwable e) {
                    // Any exception still moves on to the main screen, so the splash does not stay
                    // up.
                    proceedToMain();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
