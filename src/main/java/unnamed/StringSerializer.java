/*
 * A stateless serializer whose shared INSTANCE passes each string to the writer's add without
 * changing it.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes a string as a JSON string.
 */
public final class StringSerializer implements ValueSerializer<String> {
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public void serialize(String value, JsonWriter writer) throws IOException {
        writer.add(value);
    }
}
