package unnamed;

/**
 * A {@link Provider2} implementation that returns a new {@link ProvidedObject} on each call.
 */
public final class ProvidedObjectProvider implements Provider2 {

    // Holds a shared instance of this provider.
    public static final class SingletonHolder {
        public static final ProvidedObjectProvider INSTANCE = new ProvidedObjectProvider();
    }

    @Override
    public Object get() {
        return new ProvidedObject();
    }
}
