/*
 * Static no-op helpers that take the provider as an argument, so a DrmProvider can delegate
 * prepare and release here.
 */
package unnamed;

/**
 * The default bodies of {@link DrmProvider#prepare} and {@link DrmProvider#release}: a provider without DRM has nothing
 * to set up or free.
 */
public final class DrmProviderDefaults {
    private DrmProviderDefaults() {
    }

    public static void prepare(DrmProvider provider) {
    }

    public static void release(DrmProvider provider) {
    }
}
