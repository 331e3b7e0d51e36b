/*
 * Reacts to connection changes of the remote client by checking the connection again on the main
 * thread.
 */
package unnamed;

import android.app.Activity;

import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * Links the Android TV client to the connect screen: the pairing dialog is shown on its
 * fragment, and each change of the connection is reported there on the UI thread. Once connected
 * the screen closes with RESULT_OK; otherwise the user is told the connection failed.
 */
public final class PairingController implements TvRemoteClient.ConnectionListener, Runnable {
    public final BaseFragment3 fragment;

    public PairingController(BaseFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onStateChanged() {
        // The change itself is not passed on. run() reads the client's state when it executes, so
        // each of several quick changes triggers a fresh check of the latest state.
        fragment.postToMainThread(this);
    }

    @Override
    public void run() {
        Activity activity = fragment.hostActivity;
        // When connected, the host activity finishes with RESULT_OK; any other state shows the
        // disconnect error and leaves the screen open.
        if (TvRemoteClient.getInstance(activity).isConnected()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ComponentActivity.Api19Impl.l2(activity, R.string.error_disconnect);
        }
    }
}
