// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing), which is not served here.
package unnamed;

/** A purchase the store reports: its state (1: purchased, 2: pending) and its product. */
public final class PurchaseResult {
    public final int state;
    public final ProductDetailsInfo productDetails;

    public PurchaseResult(int state, ProductDetailsInfo productDetails) {
        this.state = state;
        this.productDetails = productDetails;
    }
}
