/*
 * Dialog listener that opens the store's subscription page for one product.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The OK button of the pending-purchase dialog: opens the user's Google Play subscriptions page for
 * the product, where a payment still waiting can be completed.
 */
public final class PendingPurchaseClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String sku;

    /** The caller also passes its balloon flag, which the page does not need. */
    public PendingPurchaseClickListener(Context context, boolean balloon, String sku) {
        this.context = context;
        this.sku = sku;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The sku is encoded so characters such as & or spaces don't break the query, and the
        // package name is added as it is. Which button was pressed is ignored.
        UrlEncoder.openUrl(context, "https://play.google.com/store/account/subscriptions?sku=" + UrlEncoder.encode(sku)
                + "&package=" + context.getPackageName());
    }
}
