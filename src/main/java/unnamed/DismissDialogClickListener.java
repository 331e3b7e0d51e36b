/*
 * Click handler that dismisses the held dialog through WeakAlertDialog's static dismiss and then
 * finishes the billing activity, used as an AppOpenAdActivity.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppOpenAdActivity;
import androidx.appcompat.app.WeakAlertDialog;

import com.ralteza.screenmirroring.remotetv.videocast.activity.InAppBillingActivity;

import java.util.Objects;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final InAppBillingActivity billingActivity;
    public final WeakAlertDialog alertDialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppOpenAdActivity appOpenAdActivity = this.billingActivity;
        WeakAlertDialog weakAlertDialog = this.alertDialog;
        // Throws NullPointerException before anything is dismissed when no activity was supplied;
        // otherwise the dialog goes first, then the activity.
        Objects.requireNonNull(appOpenAdActivity);
        WeakAlertDialog.dismiss(weakAlertDialog);
        appOpenAdActivity.finish();
    }

    public DismissDialogClickListener(InAppBillingActivity inAppBillingActivity, WeakAlertDialog weakAlertDialog) {
        this.billingActivity = inAppBillingActivity;
        this.alertDialog = weakAlertDialog;
    }
}
