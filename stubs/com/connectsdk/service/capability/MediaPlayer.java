package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * Stand-in for Connect SDK's MediaPlayer capability (the SDK is not served here): tells the TV to
 * play a video or show an image from a URL; the TV fetches it.
 */
public interface MediaPlayer {
    /**
     * LaunchListener here is ResponseListener<Object>, whereas the SDK's is
     * ResponseListener<MediaLaunchObject>.
     */
    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    /** Gets a {@link MediaLaunchObject} on success. */
    interface LaunchListener extends ResponseListener<Object> {
    }

    /** What a launch hands back: the session and the controls of the media now playing. */
    class MediaLaunchObject {
        public LaunchSession launchSession;
        public MediaControl mediaControl;

        public MediaLaunchObject(LaunchSession launchSession, MediaControl mediaControl) {
            this.launchSession = launchSession;
            this.mediaControl = mediaControl;
        }
    }
}
