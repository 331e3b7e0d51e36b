package unnamed;

/**
 * Marks a reference to a DRM session (ExoPlayer's DrmSessionReference); {@link EmptyDrmSessionReference} is the
 * empty one.
 */
public interface DrmSessionType {
}
