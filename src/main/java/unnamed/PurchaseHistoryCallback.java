/*
 * Single-method callback that is handed one PurchaseResult, which is annotated non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Hears each purchase {@link BillingHelper} finds owned or sees made. */
public interface PurchaseHistoryCallback {
    void onPurchaseHistoryResponse(@NonNull PurchaseResult purchaseResult);
}
