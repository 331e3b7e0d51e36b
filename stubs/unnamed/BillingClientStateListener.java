// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing), which is not served here.
package unnamed;

/** Hears the end of {@link BillingClient#startConnection}. */
public interface BillingClientStateListener {
    /** Response code 0 means the client is connected and ready. */
    void onBillingSetupFinished(ErrorResponse result);
}
