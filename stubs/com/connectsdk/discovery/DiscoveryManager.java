package com.connectsdk.discovery;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Connect SDK's DiscoveryManager (the SDK is not served here). There is no SSDP or
 * mDNS on loopback, so start() asks each TV named in the system property {@value #TVS_PROPERTY}
 * (comma-separated host:port, e.g. "127.0.0.1:7000") for its INFO; each that answers is a device
 * (onDeviceAdded), one that stops answering is removed. It also reports the Wi-Fi state; with
 * Wi-Fi off it asks no TV.
 */
public class DiscoveryManager {
    public static final String TVS_PROPERTY = "connectsdk.tvs";

    private static DiscoveryManager instance;

    private Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    /** Makes the one manager; its Wi-Fi state is read from the application last given (each Robolectric test has its own). */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context.getApplicationContext());
        }
        instance.context = context.getApplicationContext();
    }

    /** Throws until {@link #init} has run, as the SDK does. */
    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Found devices by host:port. */
    public Map<String, ConnectableDevice> getAllDevices() {
        return devices;
    }

    /** Reports the Wi-Fi state, then, with Wi-Fi on, looks for the configured TVs in the background. */
    public void start() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean wifiOn = wifi != null && wifi.isWifiEnabled();
        String ssid = wifiOn && wifi.getConnectionInfo() != null ? wifi.getConnectionInfo().getSSID().replace("\"", "") : "";
        Util.runOnUI(() -> {
            for (DiscoveryManagerListener l : listeners) {
                if (wifiOn) {
                    l.onWifiConnected(ssid);
                } else {
                    l.onWifiDisconnected();
                }
            }
        });
        if (!wifiOn) {
            return; // no network to look on
        }
        String tvs = System.getProperty(TVS_PROPERTY, "");
        Util.runInBackground(() -> {
            // Each TV is asked only once per start(), so a TV is found again or dropped only when
            // start() runs again; the SDK's discovery keeps searching in the background after
            // start().
            for (String tv : tvs.split(",")) {
                if (!tv.trim().isEmpty()) {
                    probe(tv.trim());
                }
            }
        });
    }

    private void probe(String hostPort) {
        int colon = hostPort.lastIndexOf(':');
        String host = hostPort.substring(0, colon);
        ConnectableDevice found = null;
        ServiceCommandError error = null;
        try {
            int port = Integer.parseInt(hostPort.substring(colon + 1));
            String reply = new DeviceService(host, port, "").send("INFO");
            if (reply.startsWith("OK ")) {
                found = new ConnectableDevice(host, port, reply.substring(3).split("\t"));
            } else {
                error = new ServiceCommandError(hostPort + ": " + reply);
            }
        } catch (IOException | RuntimeException e) {
            error = new ServiceCommandError(hostPort + ": " + e);
        }
        ConnectableDevice device = found;
        ConnectableDevice lost = device == null ? devices.remove(hostPort) : null;
        ConnectableDevice old = device != null ? devices.putIfAbsent(hostPort, device) : null;
        ServiceCommandError failure = error;
        Util.runOnUI(() -> {
            for (DiscoveryManagerListener l : listeners) {
                if (lost != null) {
                    l.onDeviceRemoved(this, lost);
                } else if (device == null) {
                    l.onDiscoveryFailed(this, failure);
                } else {
                    // A TV already in the map is announced again through onDeviceAdded, with the
                    // first object kept, and onDeviceUpdated is never called, whereas the SDK
                    // reports a known device that changes through onDeviceUpdated.
                    l.onDeviceAdded(this, old != null ? old : device);
                }
            }
        });
    }
}
