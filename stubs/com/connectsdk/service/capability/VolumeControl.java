package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for Connect SDK's VolumeControl capability (the SDK is not served here): the TV's volume
 * as a fraction from 0 to 1.
 */
public interface VolumeControl {
    /** Gets the volume as a Float. */
    interface VolumeListener extends ResponseListener<Object> {
    }

    /**
     * The Float arrives as an Object here, whereas the SDK's VolumeListener is a
     * ResponseListener<Float>.
     */
    void getVolume(VolumeListener listener);

    /** Reports the volume now and after each change sent through this control. */
    void subscribeVolume(VolumeListener listener);

    void setVolume(float volume, ResponseListener<Object> listener);

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setMute(boolean mute, ResponseListener<Object> listener);
}
