/*
 * A click starts the purchase of the fixed plan id sub_year_sale_50 through the activity, and only
 * then dismisses the offer dialog, if one was given.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.ralteza.screenmirroring.remotetv.videocast.activity.InAppBillingActivity;

/** The buy button of the half-price offer: buys the yearly sale plan and closes the offer. */
public final class SaleBuyClickListener implements View.OnClickListener {
    public final InAppBillingActivity activity;
    public final DialogInterface dialog;

    public SaleBuyClickListener(InAppBillingActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startPurchase("sub_year_sale_50");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
