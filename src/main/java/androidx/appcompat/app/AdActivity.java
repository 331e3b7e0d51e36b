/*
 * Runs ad display for one activity. loadBannerAd and loadNativeAd build an AdRequest2, draw a
 * placeholder, register the monetize view in bannerContainers and post a BannerAdTask or
 * NativeAdTask through the BannerAdManager, which is created on first use. The interstitial
 * methods pass callbacks to that manager's AdDisplay. onCreate initialises the ads SDK, starts a
 * remote config fetch, calls R and then initAdManager, so the manager exists before onPause,
 * onResume and onDestroy pass it the registered containers. When there is no manager, sendFailure
 * reports a failed show followed by a dismissal, both with network NONE.
 */
package androidx.appcompat.app;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.ComponentActivity;
import androidx.appcompat.mad.widget.FrameAdLayout;

import com.google.ads.mediation.unity.UnityAdapter;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityAdCallback;
import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdContainerCallback;
import unnamed.AdDisplay;
import unnamed.AdNetwork;
import unnamed.AdOwner;
import unnamed.AdPolicyCheck;
import unnamed.AdRequest2;
import unnamed.AdRequestRunnable;
import unnamed.AdRequestTask;
import unnamed.AdRequestValidator;
import unnamed.AdStateChecker;
import unnamed.AdBridge;
import unnamed.BannerAdManager;
import unnamed.BannerAdTask;
import unnamed.Assertions;
import unnamed.IntUtils;
import unnamed.MadInterstitial;
import unnamed.NativeAdTask;
import com.android.ads.bridge.pangle.format.PangleInterstitialAd;
import unnamed.PromoActivity;
import unnamed.RemoteConfig;
import unnamed.TaskCompleteListener;

/**
 * Base activity that owns the ad manager and the registry of ad containers whose ads follow
 * this activity's pause, resume and destroy.
 */
public class AdActivity extends PromoActivity {
    /**
     * Set by ensureAdManager or by initAdManager from onCreate. Every method here that reads it
     * checks for null first, except initAdManager, which calls ensureAdManager just before reading
     * it.
     */
    public BannerAdManager adManager;
    /**
     * Keys are "SimpleName:hashCode" strings made by registerContainer. Registering a view again replaces its
     * entry instead of adding another.
     */
    public final Map<String, ViewGroup> bannerContainers = new ConcurrentHashMap<>();

    /**
     * Returns false until a manager exists, so callers can check readiness before any manager is made.
     */
    public boolean canShowAd(int type) {
        // The field is read once into a local, so the null check and the isReady call see the same
        // manager.
        BannerAdManager adManager = this.adManager;
        return adManager != null && adManager.getAdManager().isReady(type);
    }

    /**
     * Reports a failed show from network NONE and then a dismissal, so a caller waiting for
     * onAdDismissed still moves on. A null listener is ignored and anything the listener throws is
     * swallowed.
     */
    public void sendFailure(AdCallback adListener, String message) {
        if (adListener == null) {
            return;
        }
        try {
            AdNetwork adNetwork = AdNetwork.NONE;
            adListener.onAdFailedToShow(adNetwork, message);
            adListener.onAdDismissed(adNetwork);
        } catch (Throwable unused) {
        }
    }

    /**
     * adRequest must not be null, because its builder's callback is read directly.
     * reportMissingManager passes the same arguments and differs only in its message.
     */
    public final void reportInvalidRequest(ViewGroup container, AdRequest2 adRequest) {
        AdNetwork network = AdNetwork.NONE;
        String nativeInvalidMessage = "AdActivity => Invalid ad request.";
        AdContainerCallback adListener = adRequest.builder.callback;
        ComponentActivity.Api19Impl.Z1(network, false, container, nativeInvalidMessage, adListener);
    }

    /**
     * Used only when the manager field is still null after ensureAdManager.
     */
    public final void reportMissingManager(ViewGroup container, AdRequest2 adRequest) {
        AdNetwork network = AdNetwork.NONE;
        String nativeInvalidMessage = "AdActivity => AdDisplay is null.";
        AdContainerCallback adListener = adRequest.builder.callback;
        ComponentActivity.Api19Impl.Z1(network, false, container, nativeInvalidMessage, adListener);
    }

    /**
     * @param adLayout: FrameAdLayout
     */
    public void loadBannerAd(FrameAdLayout adLayout, AdOwner adOwner, AdContainerCallback cb) {

        // The request carries only the owner and the callback; everything downstream reads them
        // from adRequest.builder.
        AdRequest2.Builder builder = new AdRequest2.Builder();
        builder.owner = adOwner;
        builder.callback = cb;
        AdRequest2 adRequest = new AdRequest2(builder);
        FrameAdLayout iAdLayout = adLayout;
        AdRequest2 iAdRequest = adRequest;
        // Stays true unless skipsTracking accepts the owner.
        boolean tracked = true;
        // When Y0 holds, the layout only gets its g runnable posted. No placeholder is drawn,
        // nothing is registered and no request is made.
        if (ComponentActivity.Api19Impl.Y0(this)) {
            iAdLayout.post(iAdLayout.g);
        } else {
            // A blocked layout posts g and an unblocked one starts the default shimmer timeout. In
            // both cases the placeholder and the request below still go ahead.
            boolean adBlocked = isAdBlocked();
            if (adBlocked) {
                iAdLayout.post(iAdLayout.g);
            } else {
                iAdLayout.setDefaultShimmerTimeout();
            }
            // The placeholder goes into the template view, while the ad task below targets the
            // monetize view.
            drawPlaceholder(2, iAdLayout.getTemplateView(), iAdRequest);
            ViewGroup monetizeView = iAdLayout.getMonetizeView();
            Assertions.checkNotNull(iAdRequest, "adRequest must not be null");
            // A blocked request still reaches the caller, failed by reportInvalidRequest.
            if (AdRequestValidator.isRequestBlocked(this)) {
                reportInvalidRequest(monetizeView, iAdRequest);
                return;
            }
            // Owners that skip tracking are never registered, so their ads are not paused, resumed
            // or destroyed with this activity.
            if (AdStateChecker.skipsTracking(builder.owner)) {
                tracked = false;
            }
            if (tracked) {
                registerContainer(monetizeView);
            }
            // Creates the manager on first use, so a load that comes before initAdManager still
            // has one. The field is then read again into a local for the null check.
            ensureAdManager();
            BannerAdManager bannerAdManager = this.adManager;
            if (bannerAdManager != null) {
                // The task gets the context the manager resolves for this view and the manager's
                // handler. It starts by being posted to the view, so it runs on the UI thread when
                // the view's queue reaches it.
                AdRequestTask bannerAdTask = new BannerAdTask(bannerAdManager.resolveContext(monetizeView), bannerAdManager.getHandler(), monetizeView);
                bannerAdTask.request = iAdRequest;
                bannerAdTask.getView().post(new AdRequestRunnable(bannerAdTask));
                return;
            }
            // Reached only when the manager field is still null.
            reportMissingManager(monetizeView, iAdRequest);
        }
    }

    /**
     * @param adLayout: FrameAdLayout
     */
    public void loadNativeAd(FrameAdLayout adLayout) {
        // Mirrors loadBannerAd with three differences: the request has a null owner and a null
        // callback, the placeholder type is 3, and a NativeAdTask is started.
        AdRequest2.Builder builder = new AdRequest2.Builder();
        builder.owner = null;
        builder.callback = null;
        AdRequest2 adRequest = new AdRequest2(builder);
        FrameAdLayout iAdLayout = adLayout;
        AdRequest2 iAdRequest = adRequest;
        boolean tracked = true;
        if (ComponentActivity.Api19Impl.Y0(this)) {
            iAdLayout.post(iAdLayout.g);
        } else {
            boolean adBlocked = isAdBlocked();
            if (adBlocked) {
                iAdLayout.post(iAdLayout.g);
            } else {
                iAdLayout.setDefaultShimmerTimeout();
            }
            drawPlaceholder(3, iAdLayout.getTemplateView(), iAdRequest);
            ViewGroup monetizeView = iAdLayout.getMonetizeView();
            Assertions.checkNotNull(iAdRequest, "adRequest must not be null");
            if (AdRequestValidator.isRequestBlocked(this)) {
                reportInvalidRequest(monetizeView, iAdRequest);
                return;
            }
            // skipsTracking gets the null owner here, so whether native containers are registered
            // depends on how it handles null.
            if (AdStateChecker.skipsTracking(builder.owner)) {
                tracked = false;
            }
            if (tracked) {
                registerContainer(monetizeView);
            }
            ensureAdManager();
            BannerAdManager bannerAdManager = this.adManager;
            if (bannerAdManager != null) {
                // Only the task class differs from the banner path.
                AdRequestTask nativeAdTask = new NativeAdTask(bannerAdManager.resolveContext(monetizeView), bannerAdManager.getHandler(), monetizeView);
                nativeAdTask.request = iAdRequest;
                nativeAdTask.getView().post(new AdRequestRunnable(nativeAdTask));
                return;
            }
            reportMissingManager(monetizeView, iAdRequest);
        }
    }

    /**
     * Ads are enabled when released and the suspension time is unset (0 or less) or already
     * reached. For example, with suspendedUntil 1000, a time of 999 gives false and 1000 gives
     * true.
     */
    public boolean isAdEnabled() {
        return AdConfig.adRelease && (AdConfig.suspendedUntil <= 0L || System.currentTimeMillis() >= AdConfig.suspendedUntil);
    }

    /**
     * requireLoadedAd is true only when type 0 is ready. With no manager, canShowAd gives false
     * and display reports the failure to the ActivityAdCallback.
     */
    public void showInterstitial() {
        display(new ActivityAdCallback(this), canShowAd(0));
    }

    /**
     * Shows only a FAN interstitial. Every path finishes the activity: on close, at once when
     * nothing is ready, or via sendFailure when there is no manager.
     */
    @Deprecated
    public void finishWithInterstitial(int position) {
        FinishOnDismissCallback finishOnCloseListener = new FinishOnDismissCallback(this);

        BannerAdManager bannerAdManager = this.adManager;
        if (bannerAdManager != null) {

            // Only the FAN network may be used for this show, and position is the type passed to
            // isReady.
            List<AdNetwork> list = Collections.singletonList(AdNetwork.FAN);

            AdDisplay adManager = bannerAdManager.getAdManager();

            if (adManager.isReady(position)) {
                adManager.show(this, finishOnCloseListener, true, list);
            } else {
                // Finishes through the callback's activity reference without showing anything.
                finishOnCloseListener.this$0$.finish();
            }
        } else {
            sendFailure(finishOnCloseListener, "AdDisplay is null");
        }
    }

    /**
     * Keeps any existing manager and then starts loading. CleverAdActivity overrides this to build
     * a new manager every time.
     */
    public void initAdManager() {
        ensureAdManager();
        this.adManager.loadAd(this, true, null);
    }

    /**
     * The conditions short-circuit, so Y0 and AdPolicyCheck are not consulted while ads are
     * unreleased.
     */
    public boolean isAdBlocked() {
        return !AdConfig.adRelease || ComponentActivity.Api19Impl.Y0(this) || !AdPolicyCheck.canShowAds(this);
    }

    /**
     * Does nothing when placeholders are off or type is 0. Otherwise ordinalOf(type) picks the
     * value passed to f: ordinal 0 gives 1, ordinal 1 gives 3, and anything else gives 2. The
     * owner is null when request is null.
     */
    public void drawPlaceholder(int type, ViewGroup container, AdRequest2 request) {
        if (!AdConfig.placeholderEnabled || type == 0) {
            return;
        }
        AdOwner adOwner = null;
        if (request != null) {
            adOwner = request.builder.owner;
        }
        int ordinal = IntUtils.ordinalOf(type);
        if (ordinal == 0) {
            ComponentActivity.Api19Impl.f(this, container, 1, true, adOwner, null);
        } else if (ordinal == 1) {
            ComponentActivity.Api19Impl.f(this, container, 3, true, adOwner, null);
        } else {
            ComponentActivity.Api19Impl.f(this, container, 2, true, adOwner, null);
        }
    }

    /**
     * Logs nothing while ads are unreleased or suspended. With a network, its adName is sent as
     * ad_name; without one, an empty bundle is sent. Analytics errors are swallowed, so logging
     * cannot break the show callbacks.
     */
    public void logInterstitialShown(AdNetwork network) {
        if (!isAdEnabled()) {
            return;
        }
        if (network != null) {
            String str = network.adName;
            try {
                Bundle bundle = new Bundle();
                bundle.putString("ad_name", str);
                FirebaseAnalytics.getInstance(this).logEvent("interstitials_showed", bundle);
            } catch (Throwable unused) {
            }
        } else {
            try {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                instance.logEvent("interstitials_showed", new Bundle());
            } catch (Throwable unused2) {
            }
        }
    }

    /**
     * Builds the manager only once; later calls keep the existing instance.
     */
    public void ensureAdManager() {
        if (this.adManager == null) {
            this.adManager = new BannerAdManager(this);
        }
    }

    /**
     * Registers a container under "SimpleName:hashCode", e.g. "MainActivity:12345". "clz_tag"
     * is used if the class name cannot be read. Null views and any failure are ignored.
     */
    public void registerContainer(ViewGroup viewGroup) {
        if (viewGroup != null) {
            try {
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append(getClass().getSimpleName());
                    sb.append(":");
                } catch (Throwable unused) {
                    sb.append("clz_tag");
                    sb.append(":");
                }
                // The prefix is always this activity's class, so within one activity only the
                // view's hash tells keys apart.
                this.bannerContainers.put(sb.append(viewGroup.hashCode()).toString(), viewGroup);
            } catch (Throwable unused2) {
            }
        }
    }

    /**
     * Returns true only while ads are suspended. In that case it resets the analytics data and, when noOnlyClick
     * is set, m2 with "Exited". Returns false if m2 throws.
     */
    public boolean checkAdSuspended(boolean noOnlyClick) {
        // A suspension time of 0 or one already past returns false at once. For example,
        // suspendedUntil set to now+60000 takes this branch for the next minute.
        if (System.currentTimeMillis() < AdConfig.suspendedUntil) {
            try {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                instance.resetAnalyticsData();
            } catch (Throwable unused) {
            }
            if (noOnlyClick) {
                try {
                    ComponentActivity.Api19Impl.m2(this, "Exited");
                } catch (Throwable unused) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Passes no network list, unlike finishWithInterstitial and showMadInterstitial, which each
     * pass a single network. With no manager, a non-null callback gets the failure pair.
     */
    public void display(AdCallback callback, boolean requireLoadedAd) {
        BannerAdManager bannerAdManager = this.adManager;
        if (bannerAdManager != null) {
            bannerAdManager.getAdManager().show(this, callback, requireLoadedAd, null);
        } else if (callback != null) {
            sendFailure(callback, "AdDisplay is null");
        }
    }

    /**
     * Makes the choice of ad locally with a list that holds only MAD. It tries ADM, then Pangle,
     * then MAD, and each one is gated by the a check for its network against that list.
     */
    public void showMadInterstitial(AdCallback callback) {
        AdNetwork adNetwork = AdNetwork.MAD;
        List<AdNetwork> asList = Collections.singletonList(adNetwork);
        BannerAdManager bannerAdManager = this.adManager;
        if (bannerAdManager != null) {
            AdDisplay adManager = bannerAdManager.getAdManager();
            boolean checkAdNetworkAllowed = AdRequestValidator.isUnavailable(adManager.resolveActivity(this));
            AdNetwork adNetwork2 = AdNetwork.NONE;
            // If the activity is unavailable or neither the primary nor the secondary ad is
            // loaded, the caller's callback is told directly and no reload is started.
            if (checkAdNetworkAllowed || !(adManager.isPrimaryLoaded() || adManager.isSecondaryLoaded())) {
                if (callback != null) {
                    AdCallback iAdCallback = callback;
                    callback.onAdFailedToShow(adNetwork2, "The Ad is not loaded");
                    iAdCallback.onAdDismissed(adNetwork2);
                }
            } else {
                // The callback is stored on the display before any show, while the failures below
                // go to internalListener instead of to callback.
                adManager.callback = callback;
                AdNetwork adNetwork3 = AdNetwork.PANGLE;
                AdNetwork adNetwork4 = AdNetwork.ADM;
                // Becomes true only when no network could be tried. A failed ADM, Pangle or MAD
                // show does not reload here.
                boolean reload = false;
                boolean admHandled = false;
                InterstitialAd interstitialAd = adManager.admInterstitial;
                if (interstitialAd != null && ComponentActivity.Api19Impl.a(asList, adNetwork4)) {
                    // Unity and Facebook mediated interstitials are not shown here
                    boolean skipAdm;
                    try {
                        InterstitialAd current = adManager.admInterstitial;
                        String adapterClassName = null;
                        ResponseInfo responseInfo;
                        if (current != null) {
                            responseInfo = current.getResponseInfo();
                        } else {
                            responseInfo = null;
                        }
                        if (responseInfo != null) {
                            adapterClassName = responseInfo.getMediationAdapterClassName();
                        }
                        // A missing adapter name counts as an ordinary ADM ad, which is then
                        // shown.
                        if (adapterClassName == null) {
                            skipAdm = false;
                        } else if (adapterClassName.equals(UnityAdapter.class.getName())
                                || adapterClassName.equals(UnityMediationAdapter.class.getName())) {
                            skipAdm = true;
                        } else {
                            AdBridge bridge = AdBridge.instance;
                            // With no AdBridge instance, no adapter is treated as Facebook.
                            skipAdm = bridge != null && bridge.isFacebookAdapter(adapterClassName);
                        }
                    } catch (Throwable unused) {
                        skipAdm = false;
                    }
                    // ADM ads mediated by Unity or Facebook adapters fall through to Pangle and
                    // MAD; an adapter that cannot be read counts as neither.
                    if (!skipAdm) {
                        // Set before show, so a throwing ADM show reports its failure and still
                        // skips Pangle and MAD.
                        admHandled = true;
                        try {
                            adManager.admInterstitial.show(adManager.getHostActivity(this));
                        } catch (Throwable th) {
                            adManager.internalListener.onAdFailedToShow(adNetwork4, th.getMessage());
                            adManager.internalListener.onAdDismissed(adNetwork4);
                        }
                    }
                }
                if (!admHandled) {
                    PangleInterstitialAd pangleAd = adManager.pangleInterstitial;
                    // Pangle must also report isLoaded, while ADM only needs a non-null object.
                    if (pangleAd != null && pangleAd.isLoaded() && ComponentActivity.Api19Impl.a(asList, adNetwork3)) {
                        try {
                            adManager.pangleInterstitial.show(adManager.getHostActivity(this), adManager.showListener);
                        } catch (Throwable th2) {
                            adManager.internalListener.onAdFailedToShow(adNetwork3, th2.getMessage());
                            adManager.internalListener.onAdDismissed(adNetwork3);
                        }
                    } else {
                        MadInterstitial madAd = adManager.madInterstitial;
                        // Getting here with no usable MAD ad means none of the three networks
                        // could show. The failure and dismissal use network NONE, and a reload
                        // follows.
                        if (madAd == null || !madAd.isReady() || !ComponentActivity.Api19Impl.a(asList, adNetwork)) {
                            adManager.internalListener.onAdFailedToShow(adNetwork2, "The interstitial ad wasn't ready yet");
                            adManager.internalListener.onAdDismissed(adNetwork2);
                            reload = true;
                        } else {
                            try {
                                adManager.madInterstitial.show();
                            } catch (Throwable th3) {
                                adManager.internalListener.onAdFailedToShow(adNetwork, th3.getMessage());
                                adManager.internalListener.onAdDismissed(adNetwork);
                            }
                        }
                    }
                }
                if (reload) {
                    adManager.reload();
                }
            }
        } else if (callback != null) {
            sendFailure(callback, "AdDisplay is null");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads SDK is initialised before any manager is created in initAdManager.
        AdApplication.initAds(this);

        // failed is set as soon as a fetch starts, so later activities skip the fetch. A missing
        // remote config, or a fetch that throws, switches to fallbackMode instead.
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        if (!remoteConfig.failed) {
            if (remoteConfig.remoteConfig != null) {
                remoteConfig.failed = true;
                try {
                    remoteConfig.remoteConfig.fetch().addOnCompleteListener(new TaskCompleteListener(remoteConfig));
                } catch (Throwable unused) {
                    remoteConfig.fallbackMode = true;
                }
            } else {
                remoteConfig.fallbackMode = true;
            }
        }

        // R is a subclass hook and runs before ads start loading in initAdManager.
        R();
        initAdManager();
    }

    /**
     * The manager tears down the registered containers before the framework destroys the activity.
     */
    @Override
    public void onDestroy() {
        BannerAdManager bannerAdManager = this.adManager;
        if (bannerAdManager != null) {
            bannerAdManager.destroyAds(this.bannerContainers);
        }
        super.onDestroy();
    }

    /**
     * Ads pause before super.onPause, with the same false flag that onResume passes.
     */
    @Override
    public void onPause() {
        BannerAdManager bannerAdManager = this.adManager;
        if (bannerAdManager != null) {
            bannerAdManager.pauseAds(false, this.bannerContainers);
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only checks that the manager and its AdDisplay are non-null, throwing
        // NullPointerException if getAdManager returns null. Nothing is read back from the bundle
        // here.
        BannerAdManager adManager = this.adManager;
        if (adManager != null) {
            Objects.requireNonNull(adManager);
            Objects.requireNonNull(adManager.getAdManager());
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Ads resume before super.onResume, with the same container map that onPause used.
     */
    @Override
    public void onResume() {
        BannerAdManager bannerAdManager = this.adManager;
        if (bannerAdManager != null) {
            bannerAdManager.resumeAds(false, this.bannerContainers);
        }

        super.onResume();
    }

    /**
     * The manager writes its state into outState before the framework saves its own state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        BannerAdManager bannerAdManager = this.adManager;
        if (bannerAdManager != null) {
            bannerAdManager.saveState(false, outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Empty here, so unless a subclass overrides it, onCreate goes straight from the config fetch
     * to initAdManager.
     */
    public void R() {
    }

    /**
     * Forwards the "shown" event to logInterstitialShown, so every subclass callback logs impressions.
     */
    public abstract class ShowLoggingCallback extends AdCallback {

        @Override
        public void onAdShowed(AdNetwork network) {
            AdActivity.this.logInterstitialShown(network);
        }
    }
}
