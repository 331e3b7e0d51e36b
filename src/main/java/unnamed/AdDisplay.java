/*
 * Singleton that keeps at most one interstitial per network and shows one on request. loadAds
 * starts loads for AdMob (when its id is valid), Pangle, and house ads (when a list exists),
 * counting them in pendingLoads. The first success reaches the load callback; a failure is
 * reported only after every load has failed and nothing is ready. show picks the first ready
 * allowed ad and routes its events through internalListener, which forwards them to the caller and
 * reloads after a dismissal when preload is on. All state sits in the shared instance, so every
 * screen shares the one callback slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.ads.bridge.pangle.format.PangleInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

/**
 * The app's interstitials: loads one per network (AdMob, Pangle, house ads) and shows the first
 * ready one allowed, telling {@link #callback} what happened. Shared by every screen.
 */
public class AdDisplay {
    private static AdDisplay instance;

    /**
     * This is the application context whenever getInstance or loadAds sets it, so the singleton
     * keeps no activity alive.
     */
    public Context context;
    /** Who hears about the interstitial being shown now. */
    public AdCallback callback;
    public InterstitialAd admInterstitial;
    public PangleInterstitialAd pangleInterstitial;
    public MadInterstitial madInterstitial;
    /** Whether the screens asked to have ads loaded ahead of time. */
    public boolean preload;
    public final RequestHolder loader = new RequestHolder();
    /**
     * This is the caller of the current loadAds round. It is taken and cleared on the first
     * report, so it hears at most one result.
     */
    private AdLoadCallback loadCallback;
    /**
     * Counts the network loads started in the current round; only failures decrement it, successes
     * never do.
     */
    private int pendingLoads;

    /** Passes every show event on to {@link #callback}; a dismissal frees the shown ad and loads the next. */
    public final AdCallback internalListener = new AdCallback() {
        @Override
        public void onAdShowed(AdNetwork network) {
            if (callback != null) callback.onAdShowed(network);
        }

        @Override
        public void onAdFailedToShow(AdNetwork network, String message) {
            if (callback != null) callback.onAdFailedToShow(network, message);
        }

        @Override
        public void onAdClicked(AdNetwork network) {
            if (callback != null) callback.onAdClicked(network);
        }

        @Override
        public void onAdDismissed(AdNetwork network) {
            // The callback is cleared before it is told. A caller that shows another ad from
            // onAdDismissed therefore installs its new callback without it being wiped afterwards.
            AdCallback current = callback;
            callback = null;
            // Only the AdMob object is dropped. The Pangle and house objects are kept and reused,
            // and their own ready state decides whether they count as loaded.
            if (network == AdNetwork.ADM) admInterstitial = null;
            if (current != null) current.onAdDismissed(network);
            // A NONE dismissal starts no reload; any real network triggers reload, which does
            // nothing unless preload is on.
            if (network != AdNetwork.NONE) reload();
        }
    };
    /** What the Pangle and house ads report to while shown. */
    public final AdCallback showListener = internalListener;

    /**
     * Bridges AdMob's full-screen events to internalListener, tagged ADM. loadAds attaches it to
     * each AdMob ad it receives.
     */
    private final FullScreenContentCallback admShowCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            internalListener.onAdShowed(AdNetwork.ADM);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            internalListener.onAdFailedToShow(AdNetwork.ADM, ComponentActivity.Api19Impl.c(error));
            // A failed show is followed by a dismissal, so the caller still gets onAdDismissed and
            // the AdMob ad is dropped and reloaded.
            internalListener.onAdDismissed(AdNetwork.ADM);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            internalListener.onAdDismissed(AdNetwork.ADM);
        }

        @Override
        public void onAdClicked() {
            internalListener.onAdClicked(AdNetwork.ADM);
        }
    };

    /**
     * Creates the shared instance on the first call. Each non-null context replaces the stored one
     * with its application context, and a null context keeps the previous one.
     */
    public static synchronized AdDisplay getInstance(Context context) {
        if (instance == null) instance = new AdDisplay();
        if (context != null) instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean isReady() {
        return isPrimaryLoaded() || isSecondaryLoaded();
    }

    /** An interstitial can be shown for the given slot; every slot shares the loaded ads. */
    public boolean isReady(int slot) {
        return isReady();
    }

    /**
     * AdMob counts as loaded as soon as the object exists; the object is nulled on dismissal.
     */
    public boolean isPrimaryLoaded() {
        return admInterstitial != null;
    }

    /**
     * The Pangle and house objects stay allocated after use, so each is asked for its own ready
     * state.
     */
    public boolean isSecondaryLoaded() {
        return (pangleInterstitial != null && pangleInterstitial.isLoaded()) || (madInterstitial != null && madInterstitial.isReady());
    }

    public Activity resolveActivity(Activity activity) {
        return activity;
    }

    public Activity getHostActivity(Activity activity) {
        return activity;
    }

    public AdRequest buildRequest(Context context) {
        return ComponentActivity.Api19Impl.j1();
    }

    /** Loads an interstitial from each network that has none; the first to load is reported. */
    public void loadAds(Context context, AdLoadCallback callback) {
        // An activity passed in is reduced to its application context.
        if (context != null) this.context = context.getApplicationContext();
        // With no context, or with ads blocked, the caller hears one failure tagged NONE and no
        // load starts.
        if (this.context == null || AdRequestValidator.isRequestBlocked(this.context)) {
            if (callback != null) callback.onAdFailedToLoad(AdNetwork.NONE, "Invalid ad request.");
            return;
        }
        // When an ad is already ready, the caller hears success at once. It names ADM when AdMob
        // is loaded and PANGLE otherwise, even when the ready one is the house ad.
        if (isReady()) {
            if (callback != null) callback.onAdLoaded(isPrimaryLoaded() ? AdNetwork.ADM : AdNetwork.PANGLE);
            return;
        }
        // Starting a round replaces any earlier loadCallback, so the caller of an unfinished round
        // no longer hears its result; the count restarts at zero.
        loadCallback = callback;
        pendingLoads = 0;
        if (AdConfigLoader.isValidUnitId(AdConfig.admobInterstitialId)) {
            pendingLoads++;
            // Uses the request stored in loader when one was set, and otherwise one built by
            // buildRequest.
            InterstitialAd.load(this.context, AdConfig.admobInterstitialId, loader.request != null ? loader.request : buildRequest(context),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            admInterstitial = ad;
                            // The show callback is attached before success is reported, so a show
                            // made right after the load already routes its events.
                            ad.setFullScreenContentCallback(admShowCallback);
                            onLoaded(AdNetwork.ADM);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            onFailed(AdNetwork.ADM, ComponentActivity.Api19Impl.c(error));
                        }
                    });
        }
        // The Pangle object is created once and reused. Past the early returns it is always asked
        // to load, with no unit id check here.
        if (pangleInterstitial == null) pangleInterstitial = new PangleInterstitialAd();
        pendingLoads++;
        pangleInterstitial.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdNetwork network) {
                onLoaded(network);
            }

            @Override
            public void onAdFailedToLoad(AdNetwork network, String message) {
                onFailed(network, message);
            }
        });
        // House ads join the round only when HouseAdSource returns a non-empty list for this id.
        if (!HouseAdSource.getListUrl(this.context, 1003).isEmpty()) {
            if (madInterstitial == null) {
                // The house listener is created once, with the context current at that moment. Its
                // open and close events go straight to internalListener, not through the load
                // counters.
                madInterstitial = new MadInterstitial(this.context, new HouseAdListener() {
                    @Override
                    public void onAdLoaded() {
                        onLoaded(AdNetwork.MAD);
                    }

                    @Override
                    public void onAdFailed(String message) {
                        onFailed(AdNetwork.MAD, message);
                    }

                    @Override
                    public void onAdOpened() {
                        internalListener.onAdShowed(AdNetwork.MAD);
                    }

                    @Override
                    public void onAdClosed() {
                        internalListener.onAdDismissed(AdNetwork.MAD);
                    }
                });
            }
            pendingLoads++;
            madInterstitial.load();
        }
    }

    /**
     * The first success of a round wins, and later ones find loadCallback null. pendingLoads is
     * left as it is.
     */
    private void onLoaded(AdNetwork network) {
        AdLoadCallback current = loadCallback;
        loadCallback = null;
        if (current != null) current.onAdLoaded(network);
    }

    private void onFailed(AdNetwork network, String message) {
        // This returns while loads are still outstanding or something has loaded. For example,
        // with three loads the first failure leaves 2, the second 1, and the third reaches 0; the
        // third failure is then reported with its own network and message if nothing is ready.
        if (--pendingLoads > 0 || isReady()) return;
        AdLoadCallback current = loadCallback;
        loadCallback = null;
        if (current != null) current.onAdFailedToLoad(network, message);
    }

    /** Loads again what was shown or failed, when the screens asked for preloading. */
    public void reload() {
        // It runs after each dismissal. With preload off, nothing reloads until a screen calls
        // loadAds again.
        if (preload && context != null) loadAds(context, null);
    }

    /**
     * Shows the first ready interstitial among the allowed networks (all when {@code allowed} is
     * null): AdMob, then Pangle, then house ads. Without one, the caller hears a failure and a
     * dismissal at once.
     */
    public void show(Activity activity, AdCallback callback, boolean requireLoadedAd, List<AdNetwork> allowed) {
        Activity host = getHostActivity(activity);
        // AdMob needs only a non-null ad, while Pangle and house ads must also report themselves
        // ready.
        boolean adm = admInterstitial != null && ComponentActivity.Api19Impl.a(allowed, AdNetwork.ADM);
        boolean pangle = pangleInterstitial != null && pangleInterstitial.isLoaded() && ComponentActivity.Api19Impl.a(allowed, AdNetwork.PANGLE);
        boolean mad = madInterstitial != null && madInterstitial.isReady() && ComponentActivity.Api19Impl.a(allowed, AdNetwork.MAD);
        // It also fails when the host can't show a full-screen ad or ads are blocked. That failure
        // goes to the caller directly, not through internalListener, so no reload starts.
        if (AdRequestValidator.isUnavailable(host) || AdRequestValidator.isRequestBlocked(host) || !(adm || pangle || mad)) {
            if (callback != null) {
                callback.onAdFailedToShow(AdNetwork.NONE, "The interstitial ad wasn't ready yet");
                callback.onAdDismissed(AdNetwork.NONE);
            }
            return;
        }
        // The callback is set before show, so events fired during the show reach the caller. It
        // replaces the callback of any ad still on screen.
        this.callback = callback;
        if (adm) {
            admInterstitial.show(host);
        } else if (pangle) {
            pangleInterstitial.show(host, showListener);
        } else {
            madInterstitial.show();
        }
    }

    /** The ad request the next loads use. */
    public static class RequestHolder {
        public AdRequest request;

        public void update(AdRequest request, Object unused) {
            this.request = request;
        }
    }

    /** Belongs to this display; what a network reports goes to {@link #callback}. */
    public class NetworkListener {
        public final AdDisplay outer = AdDisplay.this;
    }
}
