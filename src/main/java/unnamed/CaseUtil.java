/*
 * Tests whether a payload case number equals the one expected.
 */
package unnamed;

/** Compares a message's payload case with the one asked for. */
public final class CaseUtil {
    public static boolean matches(int payloadCase, int expected) {
        return payloadCase == expected;
    }
}
