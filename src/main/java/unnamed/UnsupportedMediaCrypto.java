package unnamed;

/**
 * The crypto type of a format whose DRM is not supported (ExoPlayer's former UnsupportedMediaCrypto).
 */
public final class UnsupportedMediaCrypto implements ExoMediaCrypto {
}
