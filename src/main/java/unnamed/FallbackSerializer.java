/*
 * A stateless singleton used through INSTANCE. serialize never writes anything and always throws
 * an IOException that names the value's canonical class.
 */
package unnamed;

import java.io.IOException;

/**
 * Used for a type no serializer was registered for: it fails, naming the type.
 */
public final class FallbackSerializer implements ObjectSerializer<Object> {
    public static final FallbackSerializer INSTANCE = new FallbackSerializer();

    @Override
    public void serialize(Object value, JsonWriter writer) throws IOException {
        throw new IOException("Couldn't find serializer for type " + value.getClass().getCanonicalName());
    }
}
