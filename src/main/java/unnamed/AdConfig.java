/*
 * Process-wide ad settings kept as plain mutable statics with no synchronisation, so a write
 * replaces the value for every reader at once. They cover unit ids per network, pacing, frequency
 * and timeout values, and on/off switches. Only adString is held per instance.
 */
package unnamed;

/**
 * The app's ad settings. AdConfigLoader copies them in from remote config, the stored settings
 * or a push message; the values below are the ones used before any source has answered. The
 * AdMob unit ids are AdMob's public test units.
 */
public class AdConfig {
    public static boolean admobRequestConsent = false;
    public static String admobPublisherId = "pub-3940256099942544";
    public static String admobAppId = "ca-app-pub-3940256099942544~3347511713";
    /**
     * AdDisplay.loadAds requests an AdMob interstitial only while AdConfigLoader.isValidUnitId
     * accepts this id; otherwise only Pangle and house ads are tried.
     */
    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String admobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String admobNativeBannerId = "ca-app-pub-3940256099942544/2247696110";
    public static String admobSmartBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String admobRewardedId = "ca-app-pub-3940256099942544/5224354917";
    public static String admobAppOpenId = "ca-app-pub-3940256099942544/9257395921";
    public static boolean admobLimit = false;
    public static String admobIdleTime = "";
    public static int admobImpressions = 0;
    public static long admobOpenAdTimeout = 0L;
    public static boolean admobOpenAdUnlimited = false;
    public static String pangleAppId = "pangle-test-app";
    public static String pangleInterstitialId = "pangle-test-interstitial";
    public static String pangleNativeId = "pangle-test-native";
    public static String pangleNativeBannerId = "pangle-test-native-banner";
    public static String pangleBannerId = "pangle-test-banner";
    public static String pangleMediumBannerId = "pangle-test-medium-banner";
    public static String pangleLargeBannerId = "pangle-test-large-banner";
    public static String pangleAppOpenId = "pangle-test-app-open";
    public static boolean firstAdCache = false;
    public static int interstitialRate = 0;
    public static int interstitialLevel = 0;
    public static int interstitialThreshold = 0;
    public static int interstitialMaxClick = 0;
    public static int maxRewarded = 0;
    public static String privacyUrl = "";
    public static String storeUrl = "";
    public static String feedback = "";
    /** Longest wait of the splash for its ad, in ms. */
    public static int appTimeout = 10000;
    public static long adTimeout = 0L;
    /** Ads are on. */
    public static boolean adRelease = true;
    public static long adReleaseTime = 0L;
    public static boolean adLog = false;
    public static boolean adLimit = false;
    public static long analyticsTime = 0L;
    public static String ignoreAppOpenAd = "";

    /** The back buttons pass its negation as the interstitial slot. */
    public static final int BACK_RESULT = 0;
    /** Icon shown by Pangle ads; 0 uses the SDK's own. */
    public static int appIcon = 0;
    /** Least time in the background, in ms, before an app-open ad is shown on return. */
    public static long appOpenInterval = 30000L;
    public static boolean appOpenPreload = true;
    public static int interstitialChance = 100;
    public static int interstitialFrequency = 2;
    public static int interstitialInterval = 5;
    public static boolean placeholderEnabled = true;
    /** When the splash ad expires, 0 for never; {@code splashExpired} is worked out from it. */
    public static long splashExpiryMillis = 0L;
    public static boolean splashExpired;
    /** Ads stay off until this time, 0 for no pause. */
    public static long suspendedUntil = 0L;
    /** Country codes whose first open shows no splash ad. */
    public static String tier1Countries = "";
    public static boolean nonPersonalizedAds;

    /** Signals string a loader sends with its request; held per loader's settings. */
    public String adString;

    /**
     * Reads admobRequestConsent, which stays false until a settings source changes it.
     */
    public static boolean isConsentRequired() {
        return admobRequestConsent;
    }
}
