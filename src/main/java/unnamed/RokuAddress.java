/*
 * Builds the URL from the address DeviceConnectController reports at call time; Integer.getInteger
 * falls back to 8060 when roku.port is unset or not a number.
 */
package unnamed;

import com.connectsdk.DeviceConnectController;

/**
 * The connected Roku's ECP base address, {@code http://<tv>:<port>/}. The port is the system property
 * {@code roku.port} (ECP's 8060 when unset).
 */
public final class RokuAddress {
    private RokuAddress() {
    }

    public static String baseUrl() {
        return "http://" + DeviceConnectController.getInstance().getIpAddress() + ":"
                + Integer.getInteger("roku.port", 8060) + "/";
    }
}
