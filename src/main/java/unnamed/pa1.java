package unnamed;

/**
 * The default bodies of {@link DrmProvider#prepare} and {@link DrmProvider#release}: a provider without DRM has nothing
 * to set up or free.
 */
public final class pa1 {
    private pa1() {
    }

    public static void a(DrmProvider provider) {
    }

    public static void b(DrmProvider provider) {
    }
}
