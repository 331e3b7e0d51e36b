/*
 * run gets the input method service through the host activity of the pairing controller's
 * fragment, and asks it to show the keyboard for the code field with SHOW_IMPLICIT, a request the
 * system may decline.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens the keyboard on the pairing-code field once its dialog is showing.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final PairingController controller;
    public final EditText editText;

    public ShowKeyboardRunnable(PairingController controller, EditText editText) {
        this.controller = controller;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) controller.fragment.hostActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
