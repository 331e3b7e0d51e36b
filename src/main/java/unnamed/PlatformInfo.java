/*
 * Reads Build.VERSION.SDK_INT once, when the class loads, into a constant for version checks.
 */
package unnamed;

import android.os.Build;

/** The platform's SDK level. */
public final class PlatformInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
