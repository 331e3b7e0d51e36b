/*
 * Runs on the dialog's positive button. It sends the stop-cast action to WebServerService through
 * startService, then asks the fragment to connect the chosen device.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralteza.screenmirroring.remotetv.videocast.server.WebServerService;

/**
 * OK of the "disconnect the TV browser first?" dialog: stops the web-cast server, then connects
 * the TV the user tapped.
 */
public class DisconnectConfirmListener implements DialogInterface.OnClickListener {
    public final ConnectToTvFragment fragment;

    public DisconnectConfirmListener(ConnectToTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.hostActivity.startService(new Intent(fragment.hostActivity, WebServerService.class)
                .setAction("action.ACTION_STOP_CAST"));
        // startService only queues the action, so this connect runs without waiting for the server
        // to finish stopping.
        fragment.connectToSelectedDevice();
    }
}
