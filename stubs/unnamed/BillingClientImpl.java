// Stand-in for Google Play Billing's BillingClientImpl (com.android.billingclient:billing), which is not served here.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A store that never takes money. It sells the app's four products at fixed prices and connects at
 * once. The user owns nothing, and a purchase flow ends as if the user cancelled it, unless a test
 * has put the product in {@link #paidProducts}: then the flow ends with the product purchased.
 */
public final class BillingClientImpl extends BillingClient {
    /** Test hook: products whose purchase flow the user completes. Empty outside tests. */
    public static final Set<String> paidProducts = Collections.synchronizedSet(new HashSet<>());

    /** The products on sale: $19.99 a year, $2.99 a month, $9.99 a year at half price, $29.99 once. */
    private static final List<SkuDetailsInfo> PRODUCTS = Arrays.asList(
            new SkuDetailsInfo("sub_year", 19_990_000L, "USD"),
            new SkuDetailsInfo("sub_month", 2_990_000L, "USD"),
            new SkuDetailsInfo("sub_year_sale_50", 9_990_000L, "USD"),
            new SkuDetailsInfo("iap_lifetime", 29_990_000L, "USD"));

    public final BillingBroadcastManager broadcastManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        // enablePendingPurchases and context are ignored, while the library uses the context to
        // bind to the Play Store's billing service.
        this.broadcastManager = new BillingBroadcastManager(listener);
    }

    @Override
    public boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Connects at once and calls the listener on the calling thread before returning, while
        // the library first reports CONNECTING, binds to the Play Store service and calls the
        // listener later, once the service is bound.
        state = CONNECTED;
        listener.onBillingSetupFinished(BillingResponses.of(0, ""));
    }

    @Override
    public void endConnection() {
        state = CLOSED;
    }

    @Override
    public List<SkuDetailsInfo> querySkuDetails(List<String> skus) {
        List<SkuDetailsInfo> found = new ArrayList<>();
        for (SkuDetailsInfo product : PRODUCTS) {
            if (skus.contains(product.sku)) {
                found.add(product);
            }
        }
        return found;
    }

    /** The purchase history is empty. */
    @Override
    public List<PurchaseResult> queryPurchases() {
        return new ArrayList<>();
    }

    @Override
    public ErrorResponse launchBillingFlow(Activity activity, SkuDetailsInfo details) {
        if (!isReady()) {
            return BillingResponses.of(-1, "Not connected.");
        }
        if (paidProducts.contains(details.sku)) {
            List<PurchaseResult> bought = Collections.singletonList(new PurchaseResult(1, new ProductDetailsInfo(details.sku)));
            mainHandler.post(() -> broadcastManager.listener.onPurchasesUpdated(BillingResponses.of(0, ""), bought));
        } else {
            mainHandler.post(new PurchaseUpdateRunnable(new PurchaseUpdateDispatcher(this), BillingResponses.of(1, "User canceled.")));
        }
        return BillingResponses.of(0, "");
    }
}
