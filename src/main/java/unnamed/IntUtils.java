/*
 * Small helpers for int-coded values and their decimal text.
 */
package unnamed;

/**
 * Conversions of the small int constants that stand for enum values (1 is the first).
 */
public final class IntUtils {
    /** Zero-based position of a one-based constant; 0 stands for null and throws. */
    public static int ordinalOf(int value) {
        // Example: 1 gives 0 and 3 gives 2, while 0 throws NullPointerException, as a missing enum
        // value would.
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }

    /** The decimal text of a number, as a shell command takes it. */
    public static String toText(int value) {
        return Integer.toString(value);
    }
}
