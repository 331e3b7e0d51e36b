/*
 * Receives the one value a serializer writes; each add returns the writer so calls can be chained.
 */
package unnamed;

import java.io.IOException;

/**
 * Where a value serializer writes its JSON value (Firebase encoders' ValueEncoderContext).
 */
public interface JsonWriter {
    JsonWriter add(String value) throws IOException;

    JsonWriter add(boolean value) throws IOException;
}
