/*
 * Reads the dialog's text field when OK is pressed and passes it as the secret to the remote
 * client's pairing thread, which it finds through the controller's fragment host.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OK on the pairing-code dialog: hands the typed code to the waiting pairing.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final PairingController controller;
    public final EditText editText;

    public ConfirmListener(PairingController controller, EditText editText) {
        this.controller = controller;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TvRemoteClient.PairingThread thread = TvRemoteClient.getInstance(controller.fragment.hostActivity).pairingThread;
        // With no pairing thread running, the typed code is dropped.
        if (thread != null) {
            thread.setSecret(editText.getText().toString());
        }
    }
}
