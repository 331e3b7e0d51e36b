/*
 * Passes ExoPlayer Util's constants and array searches straight through, and adds its own floor
 * search over a LongList, whose shape Util has no overload for.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * The pieces of ExoPlayer's Util that the extractors and seek maps of this tree call; the real Util does the work where
 * it has the member.
 */
public final class BuildInfo {
    public static final int SDK_INT = Util.SDK_INT;
    public static final byte[] EMPTY_BYTE_ARRAY = Util.EMPTY_BYTE_ARRAY;

    private BuildInfo() {
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, inclusive, stayInBounds);
    }

    /** Index of the last element below value (or equal, if inclusive); -1 when none, or 0 if stayInBounds. */
    public static int binarySearchFloor(LongList list, long value, boolean inclusive, boolean stayInBounds) {
        // Classic lower-bound loop: on exit low is the first index whose value is at least the
        // target, and high = low - 1 is the last index below it.
        int low = 0;
        int high = list.size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum without going negative if low + high overflows
            // int.
            int mid = (low + high) >>> 1;
            if (list.get(mid) < value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // With repeated values this lands on the first equal one. For example, with [10,20,20,30]
        // and value 20 the loop ends with high 0; inclusive gives 1, not inclusive gives 0.
        if (inclusive && high + 1 < list.size && list.get(high + 1) == value) {
            high++;
        }
        // A value below every element leaves high at -1. For example, value 5 on the list above
        // returns -1, or 0 with stayInBounds; an empty list behaves the same way.
        return stayInBounds ? Math.max(0, high) : high;
    }
}
