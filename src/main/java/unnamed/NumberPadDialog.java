/*
 * Builds a three-column grid of digit buttons in a dialog, each sending a key name to the TV.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * The Samsung remote's number pad: ten buttons, each sending KEY_0 to KEY_9 to the TV.
 */
public class NumberPadDialog {
    private final AlertDialog dialog;

    public NumberPadDialog(Activity activity) {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        for (int i = 1; i <= 10; i++) {
            // Counting 1 to 10 and taking i % 10 puts 1-9 in three rows and 0 last, alone on a
            // fourth row; i = 10 gives "0" and so "KEY_0".
            String digit = String.valueOf(i % 10);
            Button button = new Button(activity);
            button.setText(digit);
            button.setOnClickListener(v -> ConnectManager.getInstance().sendKey("KEY_" + digit));
            grid.addView(button);
        }
        dialog = new AlertDialog.Builder(activity).setView(grid).create();
    }

    public void show() {
        dialog.show();
    }
}
