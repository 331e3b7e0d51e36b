/*
 * Builds a list dialog of digits whose taps send remote key codes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The LG remote's number pad: a list of the digits 0-9; each tap sends that digit's key (codes
 * 20-29 of {@link RemoteKeySender}).
 */
public class NumberKeyboardDialog {
    public final AlertDialog dialog;

    public NumberKeyboardDialog(Context context) {
        String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        dialog = new AlertDialog.Builder(context)
                .setItems(digits, (d, which) -> RemoteKeySender.getInstance().sendKey(20 + which))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
