// Stand-in for the product part of Google Play Billing's Purchase (com.android.billingclient:billing), which is not served here.
package unnamed;

/** The product a purchase is for. */
public final class ProductDetailsInfo {
    public final String sku;

    public ProductDetailsInfo(String sku) {
        this.sku = sku;
    }
}
