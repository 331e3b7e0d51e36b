/*
 * Drives BillingHelper against BillingClientImpl on the Robolectric main looper. Each test
 * connects a fresh helper, then launches purchase flows and checks the returned codes, the loaded
 * product details and the purchases reported back. BillingClientImpl.paidProducts is static and
 * shared across tests, and it decides whether a launched flow completes, so it is cleared after
 * each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The paywall's billing rules: prices load on connect, only a completed payment is owned, an owned product is not sold twice. */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<SkuDetailsInfo> loaded = new ArrayList<>();
    private final List<PurchaseResult> reported = new ArrayList<>();
    private BillingHelper helper;

    @Before
    public void connect() {
        // As the paywall sets it up in onCreate and onResume.
        helper = new BillingHelper(Collections.singletonList("iap_lifetime"), null,
                Arrays.asList("sub_year", "sub_month", "sub_year_sale_50"));
        // Both listeners are set before startConnection, so the details loaded on connect and any
        // reported purchase land in the lists.
        helper.skuDetailsListener = list -> loaded.addAll(list);
        helper.purchaseHistoryListener = reported::add;
        // Before billingClient is assigned, a launch returns -1 instead of reaching a store.
        assertEquals("not connected yet", -1, helper.launchPurchaseFlow(activity, "sub_year"));
        helper.billingClient = new BillingClientImpl(true, activity, helper.purchasesUpdatedListener);
        helper.billingClient.startConnection(helper.connectionListener);
        // Idling the looper delivers the connection result and the product-detail load that
        // follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        BillingClientImpl.paidProducts.clear();
    }

    @Test
    public void connectingLoadsThePricesAndAnUnpaidPurchaseLeavesNothingOwned() {
        // One in-app id plus three subscription ids gives four loaded details.
        assertEquals(4, loaded.size());
        assertEquals(19_990_000L, helper.getSkuDetails("sub_year").priceAmountMicros);
        assertEquals("nothing owned before", 0, reported.size());

        assertEquals(0, helper.launchPurchaseFlow(activity, "sub_year"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reported.size());
        assertTrue(helper.purchases.isEmpty());
        assertEquals("still for sale", 0, helper.launchPurchaseFlow(activity, "sub_year"));
        // sub_week is in neither list given to the constructor, so the launch is refused with 4.
        assertEquals("not sold by the store", 4, helper.launchPurchaseFlow(activity, "sub_week"));
    }

    @Test
    public void aPaidPurchaseComesBackPurchasedAndIsNotSoldTwice() {
        // Marking the product paid before the launch makes the flow complete, and it completes
        // only once the looper idles.
        BillingClientImpl.paidProducts.add("iap_lifetime");

        assertEquals(0, helper.launchPurchaseFlow(activity, "iap_lifetime"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reported.size());
        assertEquals(1, reported.get(0).state);
        assertEquals("iap_lifetime", reported.get(0).productDetails.sku);
        assertEquals("already owned", 7, helper.launchPurchaseFlow(activity, "iap_lifetime"));
    }
}
