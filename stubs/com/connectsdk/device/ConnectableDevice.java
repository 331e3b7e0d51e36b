package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Connect SDK's ConnectableDevice (the SDK is not served here): a TV found by
 * {@link com.connectsdk.discovery.DiscoveryManager}, with the one service it reported. connect()
 * asks the TV over the network; a TV that wants a code gets one through sendPairingKey.
 */
public class ConnectableDevice {
    private final String ipAddress;
    private final DeviceService service;
    private final List<String> capabilities;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private String friendlyName;
    private String modelName;
    private String modelNumber;
    private DeviceService.PairingType pairingType;
    private volatile boolean connected;

    /** Builds the device from the TV's INFO reply: service, name, model, model number, capabilities. */
    public ConnectableDevice(String ipAddress, int port, String[] info) {
        this.ipAddress = ipAddress;
        service = WebOSTVService.ID.equals(info[0]) ? new WebOSTVService(ipAddress, port) : new DeviceService(ipAddress, port, info[0]);
        friendlyName = info[1];
        modelName = info[2];
        modelNumber = info[3];
        capabilities = List.of(info.length > 4 ? info[4].split(",") : new String[0]);
    }

    /** Answers CONNECT and PAIR: OK makes the device ready; a PAIR reply asks for pairing. */
    private final ResponseListener<Object> connectListener = new ResponseListener<Object>() {
        @Override
        public void onSuccess(Object object) {
            connected = true;
            for (ConnectableDeviceListener l : listeners) {
                l.onDeviceReady(ConnectableDevice.this);
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
            String reply = String.valueOf(error.getMessage());
            for (ConnectableDeviceListener l : listeners) {
                if (reply.startsWith("PAIR ")) {
                    l.onPairingRequired(ConnectableDevice.this, service, DeviceService.PairingType.valueOf(reply.substring(5)));
                } else {
                    l.onConnectionFailed(ConnectableDevice.this, error);
                }
            }
        }
    };

    public void connect() {
        service.request("CONNECT", connectListener);
    }

    public void sendPairingKey(String code) {
        service.request("PAIR " + code, connectListener);
    }

    /** Tells the TV and the listeners; the listeners hear it on the main thread. */
    public void disconnect() {
        connected = false;
        service.request("DISCONNECT", null);
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener l : listeners) {
                l.onDeviceDisconnected(this);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** The pairing the app asks for; null leaves it to the TV. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        // The pairing type is only stored: nothing here sends it to the TV, whereas Connect SDK
        // passes it on to each of the device's services.
        this.pairingType = pairingType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getServiceId() {
        return service.getServiceName();
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    /** The names of the TV's services, comma-separated (one here: "webOS TV", "AndroidTV", ...). */
    public String getConnectedServiceNames() {
        return service.getServiceName();
    }

    public DeviceService getServiceByName(String name) {
        return service.getServiceName().equals(name) ? service : null;
    }

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    /** The service as the given capability, when the TV reported a capability of that kind. */
    public <T> T getCapability(Class<T> type) {
        for (String c : capabilities) {
            if (c.startsWith(type.getSimpleName() + ".") && type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }
}
