/*
 * A parser callback that reads one value at the reader's current position, taking a scale factor
 * that is passed to the implementation.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value of type T from Lottie JSON (Lottie's own ValueParser is package-private). */
public interface KeyframeValueParser<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
