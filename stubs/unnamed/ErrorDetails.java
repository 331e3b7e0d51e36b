// Stand-in for Google Play Billing's internal call parameters (com.android.billingclient:billing), which are not served here.
package unnamed;

/** The parameters of a failed call, of which an {@link ErrorNotifyTask} reports the message. */
public final class ErrorDetails {
    public String message;
}
