/*
 * Dismisses its dialog when the dialog's own close view is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/** A close button inside a dialog's own view: the click dismisses the dialog. */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final DialogInterface dialog;

    public CloseDialogClickListener(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Built with a null dialog, the listener does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
