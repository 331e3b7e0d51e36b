package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class StreamFieldNames {
    public static final JsonReader.Options fieldNames = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
