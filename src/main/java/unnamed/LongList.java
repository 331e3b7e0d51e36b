/*
 * A list of longs that only grows: it starts with room for 32 and doubles its array whenever it is
 * full.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable list of longs (ExoPlayer's LongArray, with the size as a field as its callers read it).
 */
public final class LongList {
    /**
     * Readers must stop at size, because values has unused slots after it.
     */
    public int size;
    public long[] values = new long[32];

    public void add(long value) {
        if (size == values.length) {
            // Doubling goes 32, 64, 128 and so on, so n adds copy O(n) elements in total.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public long get(int index) {
        // Bounds are checked against size, not against the array's capacity.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }
}
