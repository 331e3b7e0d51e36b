/*
 * Answers the projection's binder calls as a granted one. It reports video as allowed, audio as
 * the constructor says, and secure video as refused. It passes display flags through unchanged and
 * is always valid. It has no launch cookie and a task id of -1. Start, stop and callback
 * registration calls do nothing.
 */
package host;

import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;

/**
 * The system's side of a granted screen-capture projection, for the tests that answer the consent intent: it allows
 * video, allows audio when asked to, and accepts every call.
 */
public class GrantedProjection extends IMediaProjection.Stub {

    /**
     * Fixed at construction; it is the only answer that differs between instances.
     */
    private final boolean audio;

    public GrantedProjection(boolean audio) {
        this.audio = audio;
    }

    @Override public void start(IMediaProjectionCallback callback) { }
    @Override public void stop() { }
    @Override public boolean canProjectAudio() { return audio; }
    @Override public boolean canProjectVideo() { return true; }
    @Override public boolean canProjectSecureVideo() { return false; }
    /**
     * Returns the requested flags as they are, so a virtual display is created with exactly what
     * the caller asked.
     */
    @Override public int applyVirtualDisplayFlags(int flags) { return flags; }
    @Override public void registerCallback(IMediaProjectionCallback callback) { }
    @Override public void unregisterCallback(IMediaProjectionCallback callback) { }
    @Override public android.app.ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
    @Override public int getTaskId() { return -1; }
    @Override public void setLaunchCookie(android.app.ActivityOptions.LaunchCookie cookie) { }
    @Override public void setTaskId(int taskId) { }
    @Override public boolean isValid() { return true; }
    @Override public void notifyVirtualDisplayCreated(int displayId) { }
}
