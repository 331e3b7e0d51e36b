/*
 * Copies ad settings into the static fields of AdConfig from one of three places: the RemoteConfig
 * singleton, a Context, or a ConfigSource. Each loader walks the same keys: AdMob unit ids and
 * limits, Pangle unit ids, interstitial counters, links, timeouts and logging. For each key it
 * passes the field's current value along with the key and writes the result back. Each loader
 * therefore starts from whatever earlier loaders left in the fields. All three hold LOCK for their
 * whole pass. Two small predicates sit beside them, and AppOpenAdManager calls isValidUnitId
 * before any load.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;


/**
 * Holds no instance state; every member is static and the data it manages lives in AdConfig.
 */
public class AdConfigLoader {
    /**
     * Shared monitor for the three loaders, so a pass from one source cannot interleave its writes
     * with a pass from another; the two predicates below read AdConfig without taking it.
     */
    public static final Object LOCK = new Object();

    /**
     * True only when all three hold: the network is ADM, AdConfig.admobLimit is set, and
     * AdPackageFilter.matches returns false for the admobIdleTime string.
     */
    public static boolean isAdmEnabled(AdNetwork network) {
        // Any network other than ADM gives false before AdConfig is read at all, because &&
        // short-circuits left to right.
        return network == AdNetwork.ADM && AdConfig.admobLimit && !AdPackageFilter.matches(AdConfig.admobIdleTime);
    }

    /**
     * Rejects null or empty ids, since TextUtils.isEmpty covers both, and any id holding one of
     * the marker substrings _unused_, _ID_ or _URL_.
     */
    public static boolean isValidUnitId(String unitId) {
        // The emptiness test comes first so contains is never called on null; for example
        // "APP_ID_X" fails on _ID_, while an id free of all three markers passes.
        return !TextUtils.isEmpty(unitId) && !unitId.contains("_unused_") && !unitId.contains("_ID_") && !unitId.contains("_URL_");
    }

    /**
     * Reads every key from the RemoteConfig singleton, passing the field's current value as the
     * second argument of each getter. The getter is picked per key: getBoolean for flags,
     * getString for ids and links, getInt for counts and rates, getLong for timeouts and times.
     */
    public static void loadRemoteConfig() {
        synchronized (LOCK) {
            // Obtained once and reused for every key in this pass, all while LOCK is held.
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            AdConfig.admobRequestConsent = remoteConfig.getBoolean("ADMOB_REQUEST_CONSENT", AdConfig.admobRequestConsent);
            AdConfig.admobPublisherId = remoteConfig.getString("ADMOB_PUBLISHER_ID", AdConfig.admobPublisherId);
            AdConfig.admobAppId = remoteConfig.getString("ADMOB_APP_ID", AdConfig.admobAppId);
            AdConfig.admobInterstitialId = remoteConfig.getString("ADMOB_INTERSTITIAL_ID", AdConfig.admobInterstitialId);
            AdConfig.admobNativeId = remoteConfig.getString("ADMOB_NATIVE_ID", AdConfig.admobNativeId);
            AdConfig.admobNativeBannerId = remoteConfig.getString("ADMOB_NATIVE_BANNER_ID", AdConfig.admobNativeBannerId);
            AdConfig.admobSmartBannerId = remoteConfig.getString("ADMOB_SMARTBANNER_ID", AdConfig.admobSmartBannerId);
            AdConfig.admobRewardedId = remoteConfig.getString("ADMOB_REWARDED_ID", AdConfig.admobRewardedId);
            AdConfig.admobAppOpenId = remoteConfig.getString("ADMOB_APP_OPEN_ID", AdConfig.admobAppOpenId);
            // admobLimit and admobIdleTime, read here, are the two AdConfig inputs that
            // isAdmEnabled combines.
            AdConfig.admobLimit = remoteConfig.getBoolean("ADMOB_LIMIT", AdConfig.admobLimit);
            AdConfig.admobIdleTime = remoteConfig.getString("ADMOB_IDLE_TIME", AdConfig.admobIdleTime);
            AdConfig.admobImpressions = remoteConfig.getInt("ADMOB_IMPRESSIONS", AdConfig.admobImpressions);
            AdConfig.admobOpenAdTimeout = remoteConfig.getLong("ADMOB_OPEN_AD_TIMEOUT", AdConfig.admobOpenAdTimeout);
            AdConfig.admobOpenAdUnlimited = remoteConfig.getBoolean("ADMOB_OPEN_AD_UNLIMITED", AdConfig.admobOpenAdUnlimited);
            AdConfig.pangleAppId = remoteConfig.getString("PANGLE_APP_ID", AdConfig.pangleAppId);
            AdConfig.pangleInterstitialId = remoteConfig.getString("PANGLE_INTERSTITIAL_ID", AdConfig.pangleInterstitialId);
            AdConfig.pangleNativeId = remoteConfig.getString("PANGLE_NATIVE_ID", AdConfig.pangleNativeId);
            AdConfig.pangleNativeBannerId = remoteConfig.getString("PANGLE_NATIVE_BANNER_ID", AdConfig.pangleNativeBannerId);
            AdConfig.pangleBannerId = remoteConfig.getString("PANGLE_BANNER_ID", AdConfig.pangleBannerId);
            AdConfig.pangleMediumBannerId = remoteConfig.getString("PANGLE_MEDIUM_BANNER_ID", AdConfig.pangleMediumBannerId);
            AdConfig.pangleLargeBannerId = remoteConfig.getString("PANGLE_LARGE_BANNER_ID", AdConfig.pangleLargeBannerId);
            AdConfig.pangleAppOpenId = remoteConfig.getString("PANGLE_APP_OPEN_ID", AdConfig.pangleAppOpenId);
            // From here on the keys are not tied to one ad network: first-ad caching, interstitial
            // counters, the rewarded cap, links, timeouts and logging.
            AdConfig.firstAdCache = remoteConfig.getBoolean("FIRST_AD_CACHE", AdConfig.firstAdCache);
            AdConfig.interstitialRate = remoteConfig.getInt("INTERSTITIAL_RATE", AdConfig.interstitialRate);
            AdConfig.interstitialLevel = remoteConfig.getInt("INTERSTITIAL_LEVEL", AdConfig.interstitialLevel);
            AdConfig.interstitialThreshold = remoteConfig.getInt("INTERSTITIAL_THRESHOLD", AdConfig.interstitialThreshold);
            AdConfig.interstitialMaxClick = remoteConfig.getInt("INTERSTITIAL_MAX_CLICK", AdConfig.interstitialMaxClick);
            AdConfig.maxRewarded = remoteConfig.getInt("MAX_REWARDED", AdConfig.maxRewarded);
            AdConfig.privacyUrl = remoteConfig.getString("PRIVACY_URL", AdConfig.privacyUrl);
            AdConfig.storeUrl = remoteConfig.getString("STORE_URL", AdConfig.storeUrl);
            AdConfig.feedback = remoteConfig.getString("FEEDBACK", AdConfig.feedback);
            AdConfig.appTimeout = remoteConfig.getInt("APP_TIMEOUT", AdConfig.appTimeout);
            // adTimeout, admobOpenAdTimeout, adReleaseTime and analyticsTime all go through
            // getLong, while appTimeout goes through getInt.
            AdConfig.adTimeout = remoteConfig.getLong("AD_TIMEOUT", AdConfig.adTimeout);
            AdConfig.adRelease = remoteConfig.getBoolean("AD_RELEASE", AdConfig.adRelease);
            AdConfig.adReleaseTime = remoteConfig.getLong("AD_RELEASE_TIME", AdConfig.adReleaseTime);
            AdConfig.adLog = remoteConfig.getBoolean("AD_LOG", AdConfig.adLog);
            AdConfig.analyticsTime = remoteConfig.getLong("ANALYTICS_TIME", AdConfig.analyticsTime);
            // Last key of this pass; AD_LIMIT is not among the keys this loader reads.
            AdConfig.ignoreAppOpenAd = remoteConfig.getString("IGNORE_APP_OPEN_AD", AdConfig.ignoreAppOpenAd);
        }
    }

    /**
     * Reads the same keys through helpers that take the Context, the key and the field's current
     * value. Keys that use getBoolean in loadRemoteConfig use M0 here, getString keys use K0,
     * getInt keys use G0 and getLong keys use I0.
     */
    public static void loadConfigFromContext(Context context) {
        synchronized (LOCK) {
            // The Context goes through unchanged on every call; this method itself never checks it
            // for null.
            AdConfig.admobRequestConsent = ComponentActivity.Api19Impl.M0(context, "ADMOB_REQUEST_CONSENT", AdConfig.admobRequestConsent);
            AdConfig.admobPublisherId = ComponentActivity.Api19Impl.K0(context, "ADMOB_PUBLISHER_ID", AdConfig.admobPublisherId);
            AdConfig.admobAppId = ComponentActivity.Api19Impl.K0(context, "ADMOB_APP_ID", AdConfig.admobAppId);
            AdConfig.admobInterstitialId = ComponentActivity.Api19Impl.K0(context, "ADMOB_INTERSTITIAL_ID", AdConfig.admobInterstitialId);
            AdConfig.admobNativeId = ComponentActivity.Api19Impl.K0(context, "ADMOB_NATIVE_ID", AdConfig.admobNativeId);
            AdConfig.admobNativeBannerId = ComponentActivity.Api19Impl.K0(context, "ADMOB_NATIVE_BANNER_ID", AdConfig.admobNativeBannerId);
            AdConfig.admobSmartBannerId = ComponentActivity.Api19Impl.K0(context, "ADMOB_SMARTBANNER_ID", AdConfig.admobSmartBannerId);
            AdConfig.admobRewardedId = ComponentActivity.Api19Impl.K0(context, "ADMOB_REWARDED_ID", AdConfig.admobRewardedId);
            AdConfig.admobAppOpenId = ComponentActivity.Api19Impl.K0(context, "ADMOB_APP_OPEN_ID", AdConfig.admobAppOpenId);
            AdConfig.admobLimit = ComponentActivity.Api19Impl.M0(context, "ADMOB_LIMIT", AdConfig.admobLimit);
            AdConfig.admobIdleTime = ComponentActivity.Api19Impl.K0(context, "ADMOB_IDLE_TIME", AdConfig.admobIdleTime);
            // ADMOB_IMPRESSIONS is an int-style key here, so it uses G0, matching getInt in
            // loadRemoteConfig.
            AdConfig.admobImpressions = ComponentActivity.Api19Impl.G0(context, "ADMOB_IMPRESSIONS", AdConfig.admobImpressions);
            // ADMOB_OPEN_AD_TIMEOUT is long-style, so it uses I0, matching getLong in
            // loadRemoteConfig.
            AdConfig.admobOpenAdTimeout = ComponentActivity.Api19Impl.I0(context, "ADMOB_OPEN_AD_TIMEOUT", AdConfig.admobOpenAdTimeout);
            AdConfig.admobOpenAdUnlimited = ComponentActivity.Api19Impl.M0(context, "ADMOB_OPEN_AD_UNLIMITED", AdConfig.admobOpenAdUnlimited);
            AdConfig.pangleAppId = ComponentActivity.Api19Impl.K0(context, "PANGLE_APP_ID", AdConfig.pangleAppId);
            AdConfig.pangleInterstitialId = ComponentActivity.Api19Impl.K0(context, "PANGLE_INTERSTITIAL_ID", AdConfig.pangleInterstitialId);
            AdConfig.pangleNativeId = ComponentActivity.Api19Impl.K0(context, "PANGLE_NATIVE_ID", AdConfig.pangleNativeId);
            AdConfig.pangleNativeBannerId = ComponentActivity.Api19Impl.K0(context, "PANGLE_NATIVE_BANNER_ID", AdConfig.pangleNativeBannerId);
            AdConfig.pangleBannerId = ComponentActivity.Api19Impl.K0(context, "PANGLE_BANNER_ID", AdConfig.pangleBannerId);
            AdConfig.pangleMediumBannerId = ComponentActivity.Api19Impl.K0(context, "PANGLE_MEDIUM_BANNER_ID", AdConfig.pangleMediumBannerId);
            AdConfig.pangleLargeBannerId = ComponentActivity.Api19Impl.K0(context, "PANGLE_LARGE_BANNER_ID", AdConfig.pangleLargeBannerId);
            AdConfig.pangleAppOpenId = ComponentActivity.Api19Impl.K0(context, "PANGLE_APP_OPEN_ID", AdConfig.pangleAppOpenId);
            AdConfig.firstAdCache = ComponentActivity.Api19Impl.M0(context, "FIRST_AD_CACHE", AdConfig.firstAdCache);
            AdConfig.interstitialRate = ComponentActivity.Api19Impl.G0(context, "INTERSTITIAL_RATE", AdConfig.interstitialRate);
            AdConfig.interstitialLevel = ComponentActivity.Api19Impl.G0(context, "INTERSTITIAL_LEVEL", AdConfig.interstitialLevel);
            AdConfig.interstitialThreshold = ComponentActivity.Api19Impl.G0(context, "INTERSTITIAL_THRESHOLD", AdConfig.interstitialThreshold);
            AdConfig.interstitialMaxClick = ComponentActivity.Api19Impl.G0(context, "INTERSTITIAL_MAX_CLICK", AdConfig.interstitialMaxClick);
            AdConfig.maxRewarded = ComponentActivity.Api19Impl.G0(context, "MAX_REWARDED", AdConfig.maxRewarded);
            AdConfig.privacyUrl = ComponentActivity.Api19Impl.K0(context, "PRIVACY_URL", AdConfig.privacyUrl);
            AdConfig.storeUrl = ComponentActivity.Api19Impl.K0(context, "STORE_URL", AdConfig.storeUrl);
            AdConfig.feedback = ComponentActivity.Api19Impl.K0(context, "FEEDBACK", AdConfig.feedback);
            AdConfig.appTimeout = ComponentActivity.Api19Impl.G0(context, "APP_TIMEOUT", AdConfig.appTimeout);
            AdConfig.adTimeout = ComponentActivity.Api19Impl.I0(context, "AD_TIMEOUT", AdConfig.adTimeout);
            AdConfig.adRelease = ComponentActivity.Api19Impl.M0(context, "AD_RELEASE", AdConfig.adRelease);
            AdConfig.adReleaseTime = ComponentActivity.Api19Impl.I0(context, "AD_RELEASE_TIME", AdConfig.adReleaseTime);
            AdConfig.adLog = ComponentActivity.Api19Impl.M0(context, "AD_LOG", AdConfig.adLog);
            // AD_LIMIT appears only in this loader; the other two never write AdConfig.adLimit.
            AdConfig.adLimit = ComponentActivity.Api19Impl.M0(context, "AD_LIMIT", AdConfig.adLimit);
            AdConfig.analyticsTime = ComponentActivity.Api19Impl.I0(context, "ANALYTICS_TIME", AdConfig.analyticsTime);
            AdConfig.ignoreAppOpenAd = ComponentActivity.Api19Impl.K0(context, "IGNORE_APP_OPEN_AD", AdConfig.ignoreAppOpenAd);
        }
    }

    /**
     * Reads entries from a ConfigSource. Ids and links are fetched with their current value as the
     * second argument to get. Every other field is fetched with null there, and the result goes
     * with the current value to w1, x1 or y1. Those line up with the boolean, int and long keys of
     * loadRemoteConfig.
     */
    public static void applyConfigSource(ConfigSource source) {
        synchronized (LOCK) {
            // Passing null instead of the current flag leaves the current value to travel as w1's
            // second argument.
            AdConfig.admobRequestConsent = ComponentActivity.Api19Impl.w1(source.get("ADMOB_REQUEST_CONSENT", null), AdConfig.admobRequestConsent);
            // Ids and links pass the current field straight to get, with no helper in between.
            AdConfig.admobPublisherId = source.get("ADMOB_PUBLISHER_ID", AdConfig.admobPublisherId);
            AdConfig.admobAppId = source.get("ADMOB_APP_ID", AdConfig.admobAppId);
            AdConfig.admobInterstitialId = source.get("ADMOB_INTERSTITIAL_ID", AdConfig.admobInterstitialId);
            AdConfig.admobNativeId = source.get("ADMOB_NATIVE_ID", AdConfig.admobNativeId);
            AdConfig.admobNativeBannerId = source.get("ADMOB_NATIVE_BANNER_ID", AdConfig.admobNativeBannerId);
            AdConfig.admobSmartBannerId = source.get("ADMOB_SMARTBANNER_ID", AdConfig.admobSmartBannerId);
            AdConfig.admobRewardedId = source.get("ADMOB_REWARDED_ID", AdConfig.admobRewardedId);
            AdConfig.admobAppOpenId = source.get("ADMOB_APP_OPEN_ID", AdConfig.admobAppOpenId);
            AdConfig.admobLimit = ComponentActivity.Api19Impl.w1(source.get("ADMOB_LIMIT", null), AdConfig.admobLimit);
            AdConfig.admobIdleTime = source.get("ADMOB_IDLE_TIME", AdConfig.admobIdleTime);
            // Impressions and the interstitial and timeout counts go through x1, following the
            // same keys that use getInt above.
            AdConfig.admobImpressions = ComponentActivity.Api19Impl.x1(source.get("ADMOB_IMPRESSIONS", null), AdConfig.admobImpressions);
            // Timeouts and times go through y1, the keys that use getLong above.
            AdConfig.admobOpenAdTimeout = ComponentActivity.Api19Impl.y1(source.get("ADMOB_OPEN_AD_TIMEOUT", null), AdConfig.admobOpenAdTimeout);
            AdConfig.admobOpenAdUnlimited = ComponentActivity.Api19Impl.w1(source.get("ADMOB_OPEN_AD_UNLIMITED", null), AdConfig.admobOpenAdUnlimited);
            AdConfig.pangleAppId = source.get("PANGLE_APP_ID", AdConfig.pangleAppId);
            AdConfig.pangleInterstitialId = source.get("PANGLE_INTERSTITIAL_ID", AdConfig.pangleInterstitialId);
            AdConfig.pangleNativeId = source.get("PANGLE_NATIVE_ID", AdConfig.pangleNativeId);
            AdConfig.pangleNativeBannerId = source.get("PANGLE_NATIVE_BANNER_ID", AdConfig.pangleNativeBannerId);
            AdConfig.pangleBannerId = source.get("PANGLE_BANNER_ID", AdConfig.pangleBannerId);
            AdConfig.pangleMediumBannerId = source.get("PANGLE_MEDIUM_BANNER_ID", AdConfig.pangleMediumBannerId);
            AdConfig.pangleLargeBannerId = source.get("PANGLE_LARGE_BANNER_ID", AdConfig.pangleLargeBannerId);
            AdConfig.pangleAppOpenId = source.get("PANGLE_APP_OPEN_ID", AdConfig.pangleAppOpenId);
            AdConfig.firstAdCache = ComponentActivity.Api19Impl.w1(source.get("FIRST_AD_CACHE", null), AdConfig.firstAdCache);
            AdConfig.interstitialRate = ComponentActivity.Api19Impl.x1(source.get("INTERSTITIAL_RATE", null), AdConfig.interstitialRate);
            AdConfig.interstitialLevel = ComponentActivity.Api19Impl.x1(source.get("INTERSTITIAL_LEVEL", null), AdConfig.interstitialLevel);
            AdConfig.interstitialThreshold = ComponentActivity.Api19Impl.x1(source.get("INTERSTITIAL_THRESHOLD", null), AdConfig.interstitialThreshold);
            AdConfig.interstitialMaxClick = ComponentActivity.Api19Impl.x1(source.get("INTERSTITIAL_MAX_CLICK", null), AdConfig.interstitialMaxClick);
            AdConfig.maxRewarded = ComponentActivity.Api19Impl.x1(source.get("MAX_REWARDED", null), AdConfig.maxRewarded);
            AdConfig.privacyUrl = source.get("PRIVACY_URL", AdConfig.privacyUrl);
            AdConfig.storeUrl = source.get("STORE_URL", AdConfig.storeUrl);
            AdConfig.feedback = source.get("FEEDBACK", AdConfig.feedback);
            AdConfig.appTimeout = ComponentActivity.Api19Impl.x1(source.get("APP_TIMEOUT", null), AdConfig.appTimeout);
            AdConfig.adTimeout = ComponentActivity.Api19Impl.y1(source.get("AD_TIMEOUT", null), AdConfig.adTimeout);
            AdConfig.adRelease = ComponentActivity.Api19Impl.w1(source.get("AD_RELEASE", null), AdConfig.adRelease);
            AdConfig.adReleaseTime = ComponentActivity.Api19Impl.y1(source.get("AD_RELEASE_TIME", null), AdConfig.adReleaseTime);
            AdConfig.adLog = ComponentActivity.Api19Impl.w1(source.get("AD_LOG", null), AdConfig.adLog);
            AdConfig.analyticsTime = ComponentActivity.Api19Impl.y1(source.get("ANALYTICS_TIME", null), AdConfig.analyticsTime);
            // Like loadRemoteConfig, this pass never writes adLimit.
            AdConfig.ignoreAppOpenAd = source.get("IGNORE_APP_OPEN_AD", AdConfig.ignoreAppOpenAd);
        }
    }
}
