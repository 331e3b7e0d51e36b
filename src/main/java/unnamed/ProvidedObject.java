package unnamed;

/** The object {@link ProvidedObjectProvider} builds anew on each call. */
public class ProvidedObject {
}
