/*
 * Dialog button listener that sends the typed pairing code and hides the keyboard.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/** OK of the PIN dialog: sends the code the user typed to the TV being paired. */
public class PairingCodeListener implements DialogInterface.OnClickListener {
    public final ConnectToTvFragment fragment;
    public final EditText input;

    public PairingCodeListener(ConnectToTvFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.selectedDevice != null) {
            // Surrounding spaces are trimmed, so " 1234 " is sent as "1234".
            fragment.selectedDevice.sendPairingKey(input.getText().toString().trim());
        }
        // Runs even with no selected device, so the keyboard is hidden whether or not a code was
        // sent.
        SoftKeyboard.hide(fragment.hostActivity, input);
    }
}
