/*
 * Set as the pairing-code dialog's dismiss listener. It reaches the host activity through the
 * controller's fragment to get the input method service.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the keyboard when the pairing-code dialog closes.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PairingController controller;
    public final EditText editText;

    public DismissListener(PairingController controller, EditText editText) {
        this.controller = controller;
        this.editText = editText;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) controller.fragment.hostActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token so the keyboard opened for that field is the one
        // hidden. Flag 0 adds no extra hide conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
