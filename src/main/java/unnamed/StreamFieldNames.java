package unnamed;

public class StreamFieldNames {
    /**
     * forKeys is called through a null cast, so it must be static.
     */
    public static final JsonKeyReader.FieldDescriptor fieldNames = ((JsonKeyReader.FieldDescriptor) null).forKeys("s", "e", "o", "nm", "m", "hd");
}
