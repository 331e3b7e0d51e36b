/*
 * Static checks that throw IllegalStateException, IllegalArgumentException or NullPointerException
 * when an expectation fails, and otherwise return quietly or hand back the checked value.
 */
package unnamed;

/**
 * Argument and state checks that throw on a broken expectation.
 */
public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkCondition(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static int checkNonnegative(int value, String name) {
        // The message names the value, for example "count cannot be negative but was: -1"; zero
        // passes.
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        // Returns the reference, so the check can wrap an expression inline.
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
