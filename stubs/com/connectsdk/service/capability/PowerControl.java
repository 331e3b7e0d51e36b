package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for Connect SDK's PowerControl capability (the SDK is not served here): turns the TV off.
 */
public interface PowerControl {
    void powerOff(ResponseListener<Object> listener);
}
