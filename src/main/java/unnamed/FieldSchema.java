package unnamed;

public class FieldSchema {
    public FloatData bottomBound;
    public FloatData leftBound;
    public NodeTree rootNode;
    public FloatData rightBound;
    public FloatData topBound;
    /**
     * forKeys is called through a null-typed expression, so it must be static. An instance method
     * would throw during class initialization.
     */
    public static final JsonKeyReader.FieldDescriptor entryField = ((JsonKeyReader.FieldDescriptor) null).forKeys("ef");
    public static final JsonKeyReader.FieldDescriptor nameValueField = ((JsonKeyReader.FieldDescriptor) null).forKeys("nm", "v");
}
