package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.WeakAlertDialog;

import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * Buttons of the exit alert: "exit" closes the app's screen, "dismiss" only the dialog.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final Activity activity;
    public final WeakAlertDialog dialog;

    public DialogDismissListener(Activity activity, WeakAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WeakAlertDialog.dismiss(dialog);
        if (view.getId() == R.id.ap_ad_exit) activity.finish();
    }
}
