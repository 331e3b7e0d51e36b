/*
 * A click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DismissableDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener(DismissableDialog dismissableDialog) {
        dialog = dismissableDialog;
    }
}
