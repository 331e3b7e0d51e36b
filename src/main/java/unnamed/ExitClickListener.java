/*
 * One listener serves every button of the dialog. Each click dismisses it, and only the view with
 * id ap_ad_exit also finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * Buttons of the exit dialog or alert: "exit" closes the app's screen, "dismiss" only the dialog.
 */
public class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final DialogInterface dialog;

    public ExitClickListener(Activity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before any finish, so the dialog is closed whichever button was clicked.
        dialog.dismiss();
        if (view.getId() == R.id.ap_ad_exit) activity.finish();
    }
}
