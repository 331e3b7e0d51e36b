// Stand-in for Google Play Billing's internal purchase-update dispatch (com.android.billingclient:billing), which is not served here.
package unnamed;

/** The client whose listener a {@link PurchaseUpdateRunnable} reports to. */
public final class PurchaseUpdateDispatcher {
    public final BillingClientImpl client;

    public PurchaseUpdateDispatcher(BillingClientImpl client) {
        this.client = client;
    }
}
