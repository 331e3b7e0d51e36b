/*
 * A single-method listener, so a lambda can stand for it.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Hears a consumed purchase. The app sells no consumable product, so nothing is consumed. */
public interface ConsumeCallback {
    void onConsumeResponse(@NonNull PurchaseResult purchase);
}
