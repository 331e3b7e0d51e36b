/*
 * Each test feeds AdConfigLoader one source and then reads the static AdConfig fields. Those
 * fields and the RemoteConfig singleton outlive a test, so the after method restores the fields
 * and drops the singleton for the next test to build again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** AdConfigLoader copies ad settings into AdConfig from remote config, stored settings and a pushed query. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Clearing the singleton makes the next `getInstance` build a fresh one, undoing the null
        // inner config set in the last test.
        RemoteConfig.instance = null;
        AdConfig.admobNativeId = "ca-app-pub-3940256099942544/2247696110";
        AdConfig.interstitialRate = 0;
        AdConfig.adLog = false;
        AdConfig.adLimit = false;
        AdConfig.ignoreAppOpenAd = "";
    }

    @Test
    public void remoteConfigValuesReachAdConfig() {
        Map<String, Object> values = new HashMap<>();
        values.put("ADMOB_NATIVE_ID", "ca-app-pub-1/2");
        values.put("INTERSTITIAL_RATE", 7L);
        values.put("AD_LOG", true);
        // The loader reads these defaults; the Long 7 must come out as the int 7 in
        // `interstitialRate`.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);

        AdConfigLoader.loadRemoteConfig();

        assertEquals("ca-app-pub-1/2", AdConfig.admobNativeId);
        assertEquals(7, AdConfig.interstitialRate);
        assertTrue(AdConfig.adLog);
    }

    @Test
    public void storedSettingsReachAdConfig() {
        ComponentActivity.Api19Impl.N1(context, "AD_LIMIT", "true");
        ComponentActivity.Api19Impl.N1(context, "IGNORE_APP_OPEN_AD", "SplashActivity");

        AdConfigLoader.loadConfigFromContext(context);

        assertTrue(AdConfig.adLimit);
        assertEquals("SplashActivity", AdConfig.ignoreAppOpenAd);
    }

    @Test
    public void pushedQueryReachesAdConfig() {
        // The value `ca-app-pub-9%2F9` is percent-encoded, and the assertion expects it decoded to
        // `ca-app-pub-9/9`.
        AdConfigLoader.applyConfigSource(new ConfigSource("fm://cfg?ADMOB_NATIVE_ID=ca-app-pub-9%2F9&INTERSTITIAL_RATE=3&AD_LOG=true"));

        assertEquals("ca-app-pub-9/9", AdConfig.admobNativeId);
        assertEquals(3, AdConfig.interstitialRate);
        assertTrue(AdConfig.adLog);
    }

    @Test
    public void unusableValuesKeepTheCurrentSetting() {
        AdConfig.interstitialRate = 4;
        // Here the source is a bare query; "often" is not a number and "maybe" not a boolean, so
        // the rate stays 4 and `adLog` keeps its false.
        AdConfigLoader.applyConfigSource(new ConfigSource("INTERSTITIAL_RATE=often&AD_LOG=maybe"));
        assertEquals(4, AdConfig.interstitialRate);
        assertFalse(AdConfig.adLog);

        // Remote config that could not be set up answers every key with the current value.
        RemoteConfig broken = RemoteConfig.getInstance();
        // With the inner config null, loading must keep the rate of 4 instead of failing.
        broken.remoteConfig = null;
        AdConfigLoader.loadRemoteConfig();
        assertEquals(4, AdConfig.interstitialRate);
    }
}
