/*
 * Singleton that turns comma-separated network names into ordered AdNetwork lists, one order for
 * native ads and one for interstitials. The orders live in static strings, which initNativeAds and
 * initInterstitialAds replace from stored settings. getPriorities parses the string on every call,
 * so getMaxRequests and getNetwork always follow the latest value. initInterstitialAds also starts
 * AdDisplay's interstitial load.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The order in which ad networks are tried, for native ads and for interstitials, as text such
 * as "ADM,PANGLE,MAD".
 */
public class AdManager {
    private static AdManager instance;

    public static String defaultNativePriority = "ADM,PANGLE,MAD";
    public static String defaultIntersPriority = "ADM,PANGLE,MAD";
    /**
     * It is held weakly, so the singleton doesn't keep a finished activity alive.
     */
    public WeakReference<Activity> activity;
    /** Hears the next interstitial load; cleared once told. */
    public AdLoadCallback adCallback;

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /** The activity whose ads are being loaded now. */
    public void register(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public List<AdNetwork> getPriorities(boolean interstitial) {
        List<AdNetwork> list = new ArrayList<>();
        // Names are trimmed and matched to enum constant names, so case matters: "ADM, pangle"
        // yields only ADM. Unknown names are dropped and duplicates kept, and a string with no
        // known names gives an empty list.
        for (String name : TextUtils.split(interstitial ? defaultIntersPriority : defaultNativePriority, ",")) {
            try {
                list.add(AdNetwork.valueOf(name.trim()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return list;
    }

    /** One request per network in the order. */
    public int getMaxRequests(boolean interstitial) {
        return getPriorities(interstitial).size();
    }

    /** The network for the given attempt, NONE once every network was tried. */
    public AdNetwork getNetwork(int attempt, boolean interstitial) {
        List<AdNetwork> list = getPriorities(interstitial);
        // For example, with "ADM,PANGLE,MAD", attempt 1 is PANGLE, while attempts 3 and -1 are
        // NONE.
        return attempt >= 0 && attempt < list.size() ? list.get(attempt) : AdNetwork.NONE;
    }

    /** Takes the native order stored by the last settings. */
    public void initNativeAds(Activity activity) {
        register(activity);
        defaultNativePriority = ComponentActivity.Api19Impl.K0(activity, "KEY_DEFAULT_NATIVE_AD", defaultNativePriority);
    }

    /** Takes the interstitial order stored by the last settings and loads interstitials with it. */
    public void initInterstitialAds(Activity activity, AdLoadCallback callback) {
        register(activity);
        defaultIntersPriority = ComponentActivity.Api19Impl.K0(activity, "KEY_DEFAULT_INTERS_AD", defaultIntersPriority);
        // AdDisplay.loadAds uses its own fixed AdMob, Pangle, house sequence, so the order read
        // here doesn't change which networks it starts.
        AdDisplay.getInstance(activity).loadAds(activity, callback);
    }

    public String buildPriorityString(List<AdNetwork> networks) {
        // A null or empty list returns null, not an empty string. Otherwise this reverses
        // getPriorities, for example [ADM, MAD] gives "ADM,MAD".
        if (networks == null || networks.isEmpty()) return null;
        List<String> names = new ArrayList<>();
        for (AdNetwork network : networks) names.add(network.name());
        return TextUtils.join(",", names);
    }

    /** Belongs to this manager; a load it reports goes to {@link #adCallback}. */
    public class LoadCallback {
        public final AdManager outer = AdManager.this;
    }
}
