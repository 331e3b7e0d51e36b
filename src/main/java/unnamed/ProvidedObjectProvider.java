package unnamed;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that returns a new {@link ProvidedObject} on each call.
 */
public final class ProvidedObjectProvider implements Provider {

    // Holds a shared instance of this provider.
    public static final class SingletonHolder {
        public static final ProvidedObjectProvider INSTANCE = new ProvidedObjectProvider();
    }

    @Override
    public Object get() {
        return new ProvidedObject();
    }
}
