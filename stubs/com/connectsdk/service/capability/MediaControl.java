package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for Connect SDK's MediaControl capability (the SDK is not served here): play, pause,
 * seek and the play state, position and duration (in ms) of the media on the TV.
 */
public interface MediaControl {
    /** The play state; the order is the SDK's (2 Playing, 5 Finished). */
    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }

    /** Gets a {@link PlayStateStatus}. */
    interface PlayStateListener extends ResponseListener<Object> {
    }

    /** Gets the position as a Long. */
    interface PositionListener extends ResponseListener<Object> {
    }

    /** Gets the duration as a Long. */
    interface DurationListener extends ResponseListener<Object> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    /**
     * These listeners are ResponseListener<Object> here, so results need a cast, whereas the SDK
     * types them as Long and PlayStateStatus.
     */
    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    /** Reports the play state now and after each play, pause, stop and seek sent through this control. */
    void subscribePlayState(PlayStateListener listener);
}
