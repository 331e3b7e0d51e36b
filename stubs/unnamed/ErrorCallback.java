// Stand-in for a Google Play Billing internal listener type (com.android.billingclient:billing), which is not served here.
package unnamed;

/** A listener that an {@link ErrorNotifyTask} reports a failed call to. */
public interface ErrorCallback {
}
