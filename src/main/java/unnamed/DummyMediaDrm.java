package unnamed;

/**
 * The media DRM used when the platform cannot make one for a scheme (ExoPlayer's DummyExoMediaDrm); it holds nothing.
 */
public final class DummyMediaDrm implements ManagedMediaDrm {
}
