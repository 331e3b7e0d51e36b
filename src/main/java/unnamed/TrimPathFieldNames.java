/*
 * Prebuilt key options for the reader: a matched key reports its index, from 0 for s through 5 for
 * hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

/** The keys of a trim path shape in a Lottie animation's JSON: start, end, offset, name, mode, hidden. */
public class TrimPathFieldNames {
    public static final JsonReader.Options fieldNames = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
