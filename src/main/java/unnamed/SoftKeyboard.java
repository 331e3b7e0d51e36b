/*
 * Hides the soft keyboard by asking the input method manager to close input for the given field's
 * window.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Keyboard helper of the pairing dialogs: hides the soft keyboard the code field opened. */
public final class SoftKeyboard {
    private SoftKeyboard() {
    }

    public static void hide(Context context, EditText input) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system service may come back null, and then nothing is done.
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
