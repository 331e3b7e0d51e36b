/*
 * Abstract hook, reached through one static field, for asking whether an adapter class belongs to
 * this bridge and for destroying an ad object.
 */
package unnamed;

/**
 * Hook for an optional mediation adapter (Facebook) that is not bundled: {@link #instance} stays
 * null unless such an adapter registers itself.
 */
public abstract class AdBridge {
    public static AdBridge instance;

    public abstract boolean isFacebookAdapter(String adapterClassName);

    public abstract void adDestroy(Object ad);
}
