/*
 * Static parcel checks for the app-update binder calls; finishReading belongs after the last field
 * of a call has been read.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Parcel helpers of the app-update binder calls.
 */
public final class BundleParcelUtil {
    /** Read by {@link AppUpdateCallbackStub} before it reads a bundle. */
    public static int marker;

    private BundleParcelUtil() {
    }

    /** Ends reading a call's parcel: bytes left over mean the two sides disagree on the call. */
    public static void finishReading(Parcel parcel) {
        // dataAvail counts the bytes between the current read position and the end of the parcel,
        // so it is 0 only when every written byte was read.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
