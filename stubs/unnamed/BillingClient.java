// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which is not served here.
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The billing client's surface as the app uses it: connect, ask for the app's products and owned
 * purchases, and launch a purchase. {@link BillingClientImpl} is the one implementation.
 */
public abstract class BillingClient {
    /** Connection states, as {@link #getConnectionState()} reports them. */
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int CLOSED = 3;

    public abstract boolean isReady();

    public abstract int getConnectionState();

    /** Connects and then reports the setup result to the listener. */
    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    /** The store's details of those of the given products it sells. */
    public abstract List<SkuDetailsInfo> querySkuDetails(List<String> skus);

    /** The purchases the user owns. */
    public abstract List<PurchaseResult> queryPurchases();

    /**
     * Starts the store's purchase screen for one product. The outcome reaches the
     * {@link PurchasesUpdatedListener} given to the client; the returned result only says whether the
     * screen could start.
     */
    public abstract ErrorResponse launchBillingFlow(Activity activity, SkuDetailsInfo details);
}
