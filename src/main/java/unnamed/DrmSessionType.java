package unnamed;

/**
 * Marks a reference to a DRM session (ExoPlayer's DrmSessionReference); {@link NoOpListener} is the empty one.
 */
public interface DrmSessionType {
}
