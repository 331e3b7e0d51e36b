package unnamed;

/**
 * Where the value of a ValueSource came from.
 */
public interface ValueOrigin {
}
