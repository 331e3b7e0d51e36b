/*
 * Turns a Boolean into a JSON literal through the writer; it is stateless, so one shared instance
 * serves every caller.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes a Boolean as a JSON true or false.
 */
public final class BooleanSerializer implements ValueSerializer<Boolean> {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    @Override
    public void serialize(Boolean value, JsonWriter writer) throws IOException {
        // Unboxing a null value throws NullPointerException before the writer is touched.
        writer.add(value.booleanValue());
    }
}
