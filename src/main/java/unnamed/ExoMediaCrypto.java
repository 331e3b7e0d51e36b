package unnamed;

/**
 * Marks the crypto type a {@link DrmProvider} reports for a format (ExoPlayer's former ExoMediaCrypto).
 */
public interface ExoMediaCrypto {
}
