/*
 * Callers pass a value and a writer; the method may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes a value of type T as one JSON value (Firebase encoders' ValueEncoder).
 */
public interface ValueSerializer<T> {
    void serialize(T value, JsonWriter writer) throws IOException;
}
