/*
 * The constructor takes the WifiManager from the application context. start then copies the
 * address text from MainApplication.state into the shared ServiceState and sets whether Wi-Fi is
 * up.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.ralteza.screenmirroring.remotetv.videocast.activity.MainApplication;

/**
 * Reads the network status the screen-stream service starts from, so its Wi-Fi receiver reacts
 * only to real changes.
 */
public class ServiceStatus {
    private final WifiManager wifiManager;

    public ServiceStatus(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Records whether Wi-Fi is up and the phone's address, by the same rule as the service's receiver. */
    public void start() {
        ServiceState state = ServiceState.get();
        state.ipAddress = MainApplication.state.getIpAddressText();
        // A connection with no address reports 0, so Wi-Fi then counts as down.
        state.wifiAvailable = wifiManager.getConnectionInfo().getIpAddress() != 0;
    }
}
