/*
 * Does blocking network work, so it runs off the main thread. It loads or creates the key pair in
 * the files directory and opens a socket to the IP address from DeviceConnectController. After the
 * ADB handshake it stores the connection in TvAppManager and sets connected.
 */
package unnamed;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;

import java.net.Socket;

/**
 * Opens the ADB connection to the connected Fire TV with the phone's key pair (kept in the app's files) and hands it
 * to {@link TvAppManager}. The port is the system property {@code firetv.port} (ADB's 5555 when unset). A failed
 * connect shows the app's connect-error toast.
 */
public final class FireTvConnectTask implements Runnable {
    public final BaseFragment3 fragment;

    public FireTvConnectTask(BaseFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TvAppManager manager = TvAppManager.getInstance();
        try {
            AdbCrypto crypto = manager.loadOrCreateKeyPair(fragment.hostActivity.getFilesDir());
            String host = DeviceConnectController.getInstance().getIpAddress();
            Socket socket = new Socket(host, Integer.getInteger("firetv.port", 5555));
            AdbConnection connection = AdbConnection.create(socket, crypto);
            connection.connect();
            // The connection is stored before connected is set, so code that checks connected
            // first also finds a connection.
            manager.connection = connection;
            manager.connected = true;
        } catch (Throwable e) {
            // Every failure ends up here, such as a key error, a refused socket or a failed
            // handshake. The manager's fields then stay as they were, and the call using
            // error_disconnect is posted to the main thread.
            fragment.postToMainThread(() -> ComponentActivity.Api19Impl.l2(fragment.hostActivity, R.string.error_disconnect));
        }
    }
}
