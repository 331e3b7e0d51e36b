package unnamed;

/**
 * Marks a factory of playback parts (ExoPlayer's RenderersFactory); {@link DecoderInfoProvider} is one.
 */
public interface PlaybackComponentFactory {
}
