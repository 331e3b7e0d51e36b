// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing), which is not served here.
package unnamed;

import java.util.List;

/** Hears the outcome of a purchase flow. */
public interface PurchasesUpdatedListener {
    /**
     * Response code 0 with the purchases made; any other code (1: the user cancelled) with no
     * purchases.
     */
    void onPurchasesUpdated(ErrorResponse result, List<PurchaseResult> purchases);
}
