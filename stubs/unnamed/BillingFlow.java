// Stand-in for Google Play Billing's internal result listeners (com.android.billingclient:billing), which are not served here.
package unnamed;

/** Holds the listener type an {@link ErrorNotifyTask} reports to. */
public final class BillingFlow {
    /** Hears a result and the text it is about. */
    public interface ResultListener extends ErrorCallback {
        void onResult(ErrorResponse result, String message);
    }
}
