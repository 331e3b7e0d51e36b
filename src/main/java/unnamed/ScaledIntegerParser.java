/*
 * Reads a JSON number, multiplies it by the scale and rounds to an integer; one shared instance
 * serves all callers.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/** A {@link ValueParser} to parse scaled Integer values. */
public class ScaledIntegerParser implements KeyframeValueParser {
    public static final ScaledIntegerParser instance = new ScaledIntegerParser();

    @Override
    public Object parse(JsonReader descriptors, float scale) throws IOException {
        // Example: 2.4 with scale 2 gives 4.8, which rounds to 5.
        return Math.round(ParseUtils.readNumber(descriptors) * scale);
    }
}
