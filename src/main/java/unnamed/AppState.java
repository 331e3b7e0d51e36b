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
    /** System property that, when set (such as to 127.0.0.1), is the address the stream binds instead of the Wi-Fi one. */
    public static final String HOST_PROPERTY = "screenstream.host";

    public final WifiManager wifiManager;
    public final int screenDensity;
    private final Point screenSize;
    /** The stream page, with its placeholders filled in. */
    public String indexHtml;
    /**
     * volatile, so a change made on one thread is seen by others without locking.
     */
    public volatile boolean streamingActive;
    /** The guide's web-browser tab is on screen, ready to ask for screen capture. */
    public volatile boolean howToUseShown;
    /** Work queued for the stream, cleared when the service starts. */
    public final List<Object> pendingItems = new ArrayList<>();

    public AppState(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenDensity = metrics.densityDpi;
        // The size is taken once at construction and does not follow later changes such as
        // rotation.
        screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public Point getScreenSize() {
        // Returns a new Point each call, so a caller that changes it cannot alter the stored size.
        return new Point(screenSize);
    }

    /** The configured address, else the phone's address on the Wi-Fi network; null when there is none. */
    public InetAddress getInetAddress() throws UnknownHostException {
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null) {
            // A numeric address is parsed without a lookup; a host name may need resolving and can
            // throw UnknownHostException.
            return InetAddress.getByName(host);
        }
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // 0 means the Wi-Fi connection has no address.
        if (ip == 0) {
            return null;
        }
        // The int holds the address lowest byte first, so 0x0101A8C0 gives the bytes 192, 168, 1,
        // 1, that is 192.168.1.1.
        byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        return InetAddress.getByAddress(bytes);
    }

    public String getIpAddressText() {
        try {
            InetAddress address = getInetAddress();
            return address == null ? "0.0.0.0" : address.getHostAddress();
        } catch (UnknownHostException e) {
            return "0.0.0.0";
        }
    }
}
