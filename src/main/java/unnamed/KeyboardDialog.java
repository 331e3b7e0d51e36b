/*
 * Builds a single-line text dialog whose OK button passes the typed text to the static send. send
 * looks up the current Connect SDK device, gets its TextInputControl and types the text followed
 * by enter. send can also be called on its own without the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;

/**
 * The LG remote's keyboard: the text typed here is sent to the TV's focused field, followed by
 * enter.
 */
public class KeyboardDialog {
    /**
     * Built once in the constructor; show() only displays it.
     */
    public final AlertDialog dialog;
    public final EditText input;

    public KeyboardDialog(Context context) {
        input = new EditText(context);
        // A single line keeps enter from adding a newline, so the text stays one field value.
        input.setSingleLine(true);
        dialog = new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> send(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    /** Sends the text and enter when a connected TV takes text input. */
    public static void send(String text) {
        // The device is looked up from the shared controller on every call, so it follows
        // whichever TV is current.
        ConnectableDevice device = DeviceConnectController.getInstance().getConnectableDevice();
        // A device that is not connected counts as no device; the capability lookup can still
        // yield null.
        TextInputControl control = device != null && device.isConnected()
                ? device.getCapability(TextInputControl.class) : null;
        // Empty text sends nothing, not even enter, so pressing OK on an empty box leaves the TV
        // untouched.
        if (control != null && !text.isEmpty()) {
            control.sendText(text);
            // Enter follows the text to submit the TV's focused field.
            control.sendEnter();
        }
    }
}
