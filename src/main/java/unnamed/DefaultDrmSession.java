/*
 * Holds a bare reference count; each call to release lowers it by one.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * A DRM session held by reference count (ExoPlayer's DefaultDrmSession, package-private in the library); {@code release}
 * gives back one reference, as {@link DrmSessionReleaseTask} does.
 */
public class DefaultDrmSession {
    public int referenceCount;

    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // The event dispatcher is not used; only the count changes.
        referenceCount--;
    }
}
