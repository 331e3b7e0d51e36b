/*
 * Base splash activity that decides whether the splash ad state has expired, checks the AdMob
 * application id in the manifest, and starts an ad load through BannerAdManager. R() sets the
 * shared AdConfig.splashExpired flag, calls onSplashExpired when the flag is set, and then throws
 * if AdPackageFilter flags the manifest app id while the MobileAds class is present. initAdManager
 * loads config from the context and applies the consent setting before it creates the manager and
 * starts its load with no listener.
 */
package androidx.appcompat.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

import unnamed.AdConfig;
import unnamed.AdConfigLoader;
import unnamed.BannerAdManager;
import unnamed.AdNetwork;
import unnamed.AdPackageFilter;
import unnamed.AdTimestamps;

public class SplashAdActivity extends CleverAdActivity {

    @Override
    public void R() {
        final long splashExpiry = AdConfig.splashExpiryMillis;
        final long now = System.currentTimeMillis();
        final long lastAdTime = AdTimestamps.getLastAdTime(this);
        // The state is expired once a fixed expiry time has passed, or when the last ad is at
        // least 1200000 ms (20 minutes) old. A value of zero or less turns its test off; for
        // example, lastAdTime 0 never expires by age.
        AdConfig.splashExpired = (splashExpiry > 0L && now >= splashExpiry) || (lastAdTime > 0L && (now - lastAdTime) >= 1200000L);
        if (AdConfig.splashExpired) {
            onSplashExpired();
        }

        String appId = null;
        Class clazz = null;
        boolean hasAppId = false;

        try {
            final ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            final Bundle bundle = ai != null ? ai.metaData : null;
            if (bundle != null) {
                appId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                // hasAppId only means the metadata bundle exists; the key may still be absent,
                // leaving appId null.
                hasAppId = true;
            }
        } catch (Throwable ignore) {
        }
        if (hasAppId) {
            if (AdPackageFilter.isMissingAppId(appId)) {
                try {
                    // The exception is thrown only when the MobileAds class can be loaded, so
                    // builds without that SDK pass the check.
                    clazz = Class.forName("com.google.android.gms.ads.MobileAds");
                } catch (Throwable ignore) {
                }
                if (clazz != null) {
                    throw new IllegalStateException("The tag com.google.android.gms.ads.APPLICATION_ID not found in AndroidManifest. Please check the tag <meta-data android:name=\"com.google.android.gms.ads.APPLICATION_ID\" android:value=\"***\" /> before release it.");
                }
            }
        }
    }

    /** Hook for a splash whose ad has expired; nothing extra happens by default. */
    public void onSplashExpired() {
    }

    @Override
    public void initAdManager() {
        AdConfigLoader.loadConfigFromContext(this);
        // The non-personalized setting is stored before the manager is created and starts loading.
        if (AdConfig.isConsentRequired()) {
            AdConfig.nonPersonalizedAds = isNonPersonalizedAds();
        }
        BannerAdManager loader = new BannerAdManager(this);
        adManager = loader;
        loader.loadAd(this, true, null);
    }

    @Override
    public List<AdNetwork> getDefaultAdPriorities() {
        // Both priority lists return the full AdNetwork.getAll() list.
        return getAdPriorities();
    }

    @Override
    public List<AdNetwork> getAdPriorities() {
        return AdNetwork.getAll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
