/*
 * Contract for writing one value of type T to a JsonWriter.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes an object of type T (Firebase encoders' ObjectEncoder).
 */
public interface ObjectSerializer<T> {
    void serialize(T value, JsonWriter writer) throws IOException;
}
