/*
 * A one-method listener that receives the product details, and the list it gets may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/** Hears the details of the app's products once {@link BillingHelper} has loaded them. */
public interface SkuDetailsCallback {
    void onSkuDetailsResponse(@Nullable List<SkuDetailsInfo> skuDetailsList);
}
