/*
 * Helper for reading Lottie numbers that may be wrapped in an array.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Number reading shared by the value parsers (Lottie's JsonUtils is package-private). */
public final class ParseUtils {
    private ParseUtils() {
    }

    /** Reads a number, or the first number of an array such as [12.5]. */
    public static float readNumber(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        // The remaining elements are skipped so the reader ends past the array; e.g. [12.5, 3]
        // gives 12.5.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
