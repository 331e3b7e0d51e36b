/*
 * Gives the host for the web-cast address: a configured system property wins, and otherwise the
 * Wi-Fi IPv4 address is formatted from the int the platform returns.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.regex.Pattern;

/** The phone's address as the TV browser reaches it, for the web-cast server. */
public final class WebUtils {
    /** A dotted IPv4 address. */
    public static final Pattern IP_PATTERN = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    /** System property that, when set (such as to 127.0.0.1), is the address used instead of the Wi-Fi one. */
    public static final String HOST_PROPERTY = "webcast.host";

    private WebUtils() {
    }

    /** The configured address, else the phone's Wi-Fi IPv4 address as text ("0.0.0.0" without Wi-Fi). */
    public static String getLocalIp(Context context) {
        // Any set value is returned as is, even one the pattern would not match.
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null) {
            return host;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The unsigned >>> 24 needs no mask: a top byte of 200 makes the int negative, yet >>>
        // still yields 200.
        int ip = wifi.getConnectionInfo().getIpAddress();
        // The int holds the address's bytes lowest first.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }
}
