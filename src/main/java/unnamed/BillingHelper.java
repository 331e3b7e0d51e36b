/*
 * The screen builds the billing client around the two listeners held here and connects it. When
 * setup succeeds, onBillingSetupFinished marks the helper active, fills the product details in one
 * query, posts a ready notice, then reports owned purchases. Later purchases come in through
 * onPurchasesUpdated. Every report goes through the main-thread handler and checks isActive and
 * the listener only when it runs there, so a screen that ended meanwhile gets nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Between the paywall and the billing client. Once the client connects, it loads the details of the
 * app's products and reports the purchases the user owns; it launches purchases, and reports each
 * purchase the store completes. Results reach the screen's listeners on the main thread.
 */
public class BillingHelper {
    /**
     * Static, so every helper posts to the same main-thread handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The app's licence key for purchase signatures. The app sets a placeholder, so no signature is checked. */
    public String publicKey;
    public SkuDetailsCallback skuDetailsListener;
    public PurchaseHistoryCallback purchaseHistoryListener;
    public ConsumeCallback consumeListener;
    /** Made by the screen; null until then and after the screen ends it. */
    public BillingClient billingClient;
    /**
     * A method reference bound to this helper, handed to the billing client so its purchase
     * updates reach this object.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = this::onPurchasesUpdated;
    /**
     * Bound the same way, so the client's setup result calls back into this helper.
     */
    public final BillingClientStateListener connectionListener = this::onBillingSetupFinished;
    /** Connected and not yet ended by the screen; results arriving otherwise are dropped. */
    public boolean isActive;
    public final List<String> inAppSkus;
    public final List<String> consumableSkus;
    public final List<String> subscriptionSkus;
    /** Details by product id, in the order the store gave them. */
    public final Map<String, SkuDetailsInfo> skuDetails = new LinkedHashMap<>();
    /** The purchases the user owns or has made. */
    public final List<PurchaseResult> purchases = new ArrayList<>();

    /** Lists are copied; a null list means no product of that kind. */
    public BillingHelper(List<String> inAppSkus, List<String> consumableSkus, List<String> subscriptionSkus) {
        this.inAppSkus = copy(inAppSkus);
        this.consumableSkus = copy(consumableSkus);
        this.subscriptionSkus = copy(subscriptionSkus);
    }

    public static boolean isNull(List<?> list) {
        return list == null;
    }

    private static List<String> copy(List<String> list) {
        // A copy, so later changes to the caller's list do not change what is queried; null
        // becomes empty.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public SkuDetailsInfo getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /**
     * Returns the store's response code: 0 when the purchase screen starts, 7 when the user already
     * owns the product, -1 when the client is not connected, 4 when the store does not sell it.
     */
    public int launchPurchaseFlow(Activity activity, String sku) {
        // Checked first, so the other codes come only from a connected client.
        if (billingClient == null || !billingClient.isReady()) {
            return -1;
        }
        SkuDetailsInfo details = skuDetails.get(sku);
        if (details == null) {
            // An id the store returned no details for is treated as not sold.
            return 4;
        }
        for (PurchaseResult purchase : purchases) {
            // A purchase in state 1 for this id returns 7 before any flow is launched.
            if (purchase.state == 1 && sku.equals(purchase.productDetails.sku)) {
                return 7;
            }
        }
        return billingClient.launchBillingFlow(activity, details).responseCode;
    }

    private void onBillingSetupFinished(ErrorResponse result) {
        // Without billing the screen keeps the layout's texts and closes without an offer.
        if (result.responseCode != 0 || billingClient == null) {
            return;
        }
        isActive = true;
        // Every kind of product is asked for in one query: in-app, then consumable, then
        // subscription ids.
        List<String> skus = new ArrayList<>(inAppSkus);
        skus.addAll(consumableSkus);
        skus.addAll(subscriptionSkus);
        for (SkuDetailsInfo details : billingClient.querySkuDetails(skus)) {
            // A repeated id overwrites its details but keeps its first position in the map.
            skuDetails.put(details.sku, details);
        }
        // Posted after the map is filled, so code 2 runs on the main thread with every detail in
        // place.
        mainHandler.post(new BillingRunnable(this, 2));
        // Owned purchases are reported after details, so their posts queue behind the ready
        // notice.
        report(billingClient.queryPurchases());
    }

    /** A cancelled or failed purchase leaves nothing owned and reports nothing. */
    private void onPurchasesUpdated(ErrorResponse result, List<PurchaseResult> made) {
        // Null or failed results and updates that come before setup or after the end are ignored.
        if (isActive && result.responseCode == 0 && made != null) {
            report(made);
        }
    }

    private void report(List<PurchaseResult> owned) {
        for (PurchaseResult purchase : owned) {
            // Appended on the calling thread without removing repeats, so the same purchase
            // reported twice is stored twice.
            purchases.add(purchase);
            mainHandler.post(() -> {
                // The listener is read when the post runs, not when it was queued, so a listener
                // set or cleared in between decides who hears it.
                PurchaseHistoryCallback listener = purchaseHistoryListener;
                if (isActive && listener != null) {
                    listener.onPurchaseHistoryResponse(purchase);
                }
            });
        }
    }
}
