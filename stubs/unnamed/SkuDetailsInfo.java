// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient:billing), which is not served here.
package unnamed;

/** A product the store sells, with its price in micros (1,000,000 micros = 1 unit of the currency). */
public final class SkuDetailsInfo {
    public final String sku;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;

    public SkuDetailsInfo(String sku, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
