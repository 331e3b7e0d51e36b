package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the screen-stream service shares with the rest of the app: the phone's Wi-Fi address and
 * screen, the stream page, and whether a stream runs.
 */
public class AppState {
    public final WifiManager wifiManager;
    public final int screenDensity;
    private final Point screenSize;
    /** The stream page, with its placeholders filled in. */
    public String indexHtml;
    public volatile boolean streamingActive;
    /** The how-to-use guide was shown in this run. */
    public volatile boolean howToUseShown;
    /** Work queued for the stream, cleared when the service starts. */
    public final List<Object> pendingItems = new ArrayList<>();

    public AppState(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenDensity = metrics.densityDpi;
        screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public Point getScreenSize() {
        return new Point(screenSize);
    }

    /** The phone's address on the Wi-Fi network. */
    public InetAddress getInetAddress() throws UnknownHostException {
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        return InetAddress.getByAddress(bytes);
    }

    public String getIpAddressText() {
        try {
            return getInetAddress().getHostAddress();
        } catch (UnknownHostException e) {
            return "0.0.0.0";
        }
    }
}
