/*
 * Checks a position index against a collection's size, in the style of Guava.
 */
package unnamed;

/**
 * Index checks for the collection pieces (Guava's Preconditions.checkPositionIndex).
 */
public final class CheckUtils {
    private CheckUtils() {
    }

    /**
     * Returns index when 0 <= index <= size, otherwise throws IndexOutOfBoundsException.
     */
    public static int checkPositionIndex(int index, int size) {
        // The upper bound is inclusive, because size is a valid insertion point. For size 3, index
        // 3 passes, while 4 and -1 throw.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + "]");
        }
        return index;
    }
}
