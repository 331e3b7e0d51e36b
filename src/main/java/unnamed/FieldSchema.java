/*
 * Holds four float bounds and a root node tree, plus JSON key tables for "ef" and "nm"/"v" fields.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FieldSchema {
    public FloatData bottomBound;
    public FloatData leftBound;
    public NodeTree rootNode;
    public FloatData rightBound;
    public FloatData topBound;
    public static final JsonReader.Options entryField = JsonReader.Options.of("ef");
    public static final JsonReader.Options nameValueField = JsonReader.Options.of("nm", "v");
}
