/*
 * Runnable that hands a billing result, with no purchase list, to the purchases-updated listener
 * held by its dispatcher's client broadcast manager.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.Objects;

public final class PurchaseUpdateRunnable implements Runnable 
{
public final PurchaseUpdateDispatcher owner; 
public final ErrorResponse result;
public PurchaseUpdateRunnable(PurchaseUpdateDispatcher owner, ErrorResponse result) {
  this.owner = owner;
  this.result = result;
}
@Override
public final void run() {
    PurchaseUpdateDispatcher purchaseUpdateDispatcher = this.owner;
    ErrorResponse billingResult = this.result;

    // The listener is read again at the call and cast to PurchasesUpdatedListener.
    if (purchaseUpdateDispatcher.client.broadcastManager.listener != null) {
      ((PurchasesUpdatedListener) purchaseUpdateDispatcher.client.broadcastManager.listener).onPurchasesUpdated(billingResult, null);
    } else {
      // Without a listener the result is not delivered, and a message tagged BillingClient is
      // passed to zzb.zzn.
      Objects.requireNonNull(purchaseUpdateDispatcher.client.broadcastManager);
      zzb.zzn("BillingClient", "No valid listener is set in BroadcastManager");
    }
}
}
