/*
 * Drives the app's start-up and ad paths under Robolectric. The splash hands over to MenuActivity
 * after showing its ad, and the hub fills its ad slot and asks for storage. A premium flag in
 * shared preferences suppresses ads on both screens, SettingActivity's back press waits for an
 * interstitial, and a completed update download raises a restart dialog. The @Before method clears
 * ad singletons and analytics events so each test starts with nothing loaded. Each test advances
 * the main looper's clock with idle() instead of sleeping, so posted delays run deterministically.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.mad.widget.FrameAdLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miracast.screen.mirroring.remote.casttotv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdDisplay;
import unnamed.AppOpenAdManager;

/** The app starts on the splash, shows its ad, and reaches the hub, which carries ads unless premium. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshAds() {
        // These instances come from static getInstance calls and keep their fields between tests,
        // so both interstitials, the app-open ad and the recorded events are cleared. Otherwise a
        // loaded ad or a logged event from an earlier test could satisfy this test's assertions.
        AdDisplay display = AdDisplay.getInstance(context);
        display.admInterstitial = null;
        display.pangleInterstitial = null;
        AppOpenAdManager.getInstance().appOpenAd = null;
        FirebaseAnalytics.getInstance(context).resetAnalyticsData();
    }

    private static void idle(int seconds) {
        // Advances the main looper's virtual clock and runs every task posted for that window, so
        // idle(3) covers up to three seconds of delays without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashShowsItsAdThenOpensTheHub() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3);

        // getNextStartedActivity pops the recorded intent, so each started activity can be read
        // from it only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the hub is opened", next);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(FirebaseAnalytics.getInstance(context).events.contains("splash_ad_showed"));
    }

    @Test
    public void hubShowsABannerAndAsksForStorage() {
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle(1);

        FrameAdLayout slot = hub.findViewById(R.id.includeAdView);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getMonetizeView().getChildAt(0) instanceof NativeAdView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.dialog_message_storage_permission),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void premiumUsersSeeNoAds() {
        // commit() writes synchronously, so the flag is in place before the hub reads its
        // preferences during setup.
        context.getSharedPreferences("ap_ads_preferences", Context.MODE_PRIVATE).edit().putBoolean("key_ad_premium", true).commit();
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle(3);

        FrameAdLayout slot = hub.findViewById(R.id.includeAdView);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getMonetizeView().getChildCount());
        assertFalse("no interstitial is loaded", AdDisplay.getInstance(context).isReady());

        // The splash does not wait for ads that can't come.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second is enough here, where the ad path in the first test needed three, which shows
        // the premium splash moves on without waiting for an ad.
        idle(1);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(FirebaseAnalytics.getInstance(context).events.contains("splash_ad_showed"));
    }

    @Test
    public void backFromAScreenShowsAnInterstitialAndClosesAfterIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle(1);
        // The settings screen's own start loads the interstitial within the first second; the back
        // press below relies on that.
        assertTrue("interstitial loaded", AdDisplay.getInstance(context).isReady());

        settings.findViewById(R.id.ivBack).performClick();
        // Right after the click the screen is still open: it closes only once the interstitial has
        // been shown, which the next idle lets happen.
        assertFalse(settings.isFinishing());
        idle(1);

        assertTrue(FirebaseAnalytics.getInstance(context).events.contains("interstitials_showed"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aDownloadedUpdateOffersARestart() {
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The fake replaces the hub's manager after setup, so the hub's install listener has to be
        // registered on it by hand for the download states to reach the hub.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(hub);
        hub.appUpdateManager = updates;
        updates.registerListener(hub.installStateListener);
        updates.setUpdateAvailable(2);
        // The calls follow the flow's order: update offered, flow started, user accepts, download
        // starts, download completes. The last call reports the downloaded state to the registered
        // listener, and the idle then lets the resulting dialog show.
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), 0, hub, 0);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        idle(1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("An update has just been downloaded.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
