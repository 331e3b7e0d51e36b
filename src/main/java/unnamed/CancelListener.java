/*
 * Cancels pairing from the dialog's button by disconnecting the shared TvRemoteClient, which the
 * fragment's host activity supplies as context.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the pairing-code dialog: tears the client down, which stops the waiting pairing.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final PairingController controller;

    public CancelListener(PairingController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index passed to onClick is ignored, so whichever button this listener is
        // attached to disconnects.
        TvRemoteClient.getInstance(controller.fragment.hostActivity).disconnect();
    }
}
