// Stand-in for Google Play Billing's internal BillingBroadcastManager (com.android.billingclient:billing), which is not served here.
package unnamed;

/** Holds the listener that purchase outcomes are delivered to. */
public final class BillingBroadcastManager {
    public final PurchasesUpdatedListener listener;

    public BillingBroadcastManager(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }
}
