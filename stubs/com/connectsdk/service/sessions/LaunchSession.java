package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for Connect SDK's LaunchSession (the SDK is not served here): media or an app started
 * on the TV, which close() ends there.
 */
public class LaunchSession {
    private final DeviceService service;

    public LaunchSession(DeviceService service) {
        this.service = service;
    }

    public void close(ResponseListener<Object> listener) {
        service.request("CLOSE", listener);
    }
}
