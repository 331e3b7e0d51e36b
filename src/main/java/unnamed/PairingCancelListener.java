/*
 * Dialog button listener that hands the click to the connect fragment.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of the "confirm on the TV" pairing dialog: drops the TV being paired. */
public class PairingCancelListener implements DialogInterface.OnClickListener {
    public final ConnectToTvFragment fragment;

    public PairingCancelListener(ConnectToTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored; any click goes to onDialogConfirmed.
        fragment.onDialogConfirmed();
    }
}
