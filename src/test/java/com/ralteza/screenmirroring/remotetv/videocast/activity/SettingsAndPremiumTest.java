/*
 * Robolectric tests that walk from the hub to settings, its instruction pages and the paywall.
 * Purchase outcomes are steered through the static BillingClientImpl.paidProducts set. unpaid
 * clears that set after each test, so a product paid in one test does not carry into the next.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miracast.screen.mirroring.remote.casttotv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.BillingClientImpl;
import unnamed.ComponentActivity;
import unnamed.SettingInstructionsFragment;
import unnamed.TvConnectionFragment;

/** From the hub: settings and its instruction pages, and the premium paywall. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndPremiumTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        BillingClientImpl.paidProducts.clear();
    }

    private static void idle() {
        // Advances the main looper by one second so delayed posts run; open calls it both after
        // the click and after building the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks an entry of the screen and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> expected) {
        from.findViewById(entry).performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return screen;
    }

    private static Fragment shownPage(FragmentActivity screen) {
        // The instruction screen shows its page in the idFrameConnect container, and the tests
        // tell the pages apart by fragment class.
        return screen.getSupportFragmentManager().findFragmentById(R.id.idFrameConnect);
    }

    @Test
    public void settingsOpensBothInstructionPages() {
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        SettingActivity settings = open(hub, R.id.btnSettings, SettingActivity.class);
        // The VIP banner is visible while nothing is paid; the paid test expects it to be GONE.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llVip).getVisibility());

        // Both entries open the same activity; the page shown depends on which entry launched it.
        assertTrue(shownPage(open(settings, R.id.tvInstructions, ConnectionInstructionsActivity.class)) instanceof SettingInstructionsFragment);
        assertTrue(shownPage(open(settings, R.id.tvConnection, ConnectionInstructionsActivity.class)) instanceof TvConnectionFragment);
    }

    @Test
    public void paywallShowsPricesAndAnUnpaidPurchaseLeavesAdsOn() {
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        InAppBillingActivity paywall = open(hub, R.id.btnPremium, InAppBillingActivity.class);
        // Prices are matched by substring, so the text around the number can change without
        // failing the test.
        assertTrue(((TextView) paywall.findViewById(R.id.tvYear)).getText().toString().contains("19"));
        assertTrue(((TextView) paywall.findViewById(R.id.tvMonth)).getText().toString().contains("2"));

        // paidProducts is empty here, so the yearly purchase is not completed and the check below
        // stays false.
        paywall.findViewById(R.id.btnSubYear).performClick();
        idle();
        assertFalse(ComponentActivity.Api19Impl.Y0(paywall));
    }

    @Test
    public void aPaidPurchaseSetsPremiumAndHidesTheVipBanner() {
        InAppBillingActivity paywall = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        idle();
        // Adding the lifetime id before the click makes the purchase come back as paid.
        BillingClientImpl.paidProducts.add("iap_lifetime");
        paywall.findViewById(R.id.btnLifeTime).performClick();
        idle();

        assertTrue(ComponentActivity.Api19Impl.Y0(paywall));
        // A freshly built settings screen reads the paid state, so its banner is hidden.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.llVip).getVisibility());
    }

    @Test
    public void backOnThePaywallOffersTheSalePlan() {
        InAppBillingActivity paywall = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        idle();
        // Back is handled on the paywall: instead of finishing, it shows the sale dialog, which
        // the checks below read.
        paywall.onBackPressed();
        idle();

        Dialog sale = ShadowDialog.getLatestDialog();
        assertTrue(sale.isShowing());
        assertTrue(((TextView) sale.findViewById(R.id.tvYearOriginal)).getText().toString().contains("9"));
        assertFalse(paywall.isFinishing());
    }
}
