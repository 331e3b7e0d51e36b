/*
 * Static text helpers for ad settings: null-safe emptiness and equality through TextUtils, lookup
 * in the values table, and a format check on the AdMob application id.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * Text checks for ad settings and house-ad packages. {@link #values} is the app's hidden table of
 * filtered names; its encoded data is not part of this source tree, so it is empty here.
 */
public class AdPackageFilter {
    public static final String[] values = new String[0];

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean areEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** The text is one of the filtered names. */
    public static boolean matches(String text) {
        // Empty or null text never matches, since it is rejected before the table lookup.
        return !isEmpty(text) && Arrays.asList(values).contains(text);
    }

    /** True when the manifest's AdMob application id is missing or still a placeholder. */
    public static boolean isMissingAppId(String appId) {
        // A null or empty id, an id without the ca-app-pub- prefix, or one containing an asterisk
        // all count as missing.
        return isEmpty(appId) || !appId.startsWith("ca-app-pub-") || appId.contains("*");
    }

    /** A house ad for a filtered package is not shown. */
    public static boolean isExcluded(String packageName) {
        return matches(packageName);
    }

    public static boolean isSamePackage(String packageName, String other) {
        return areEqual(packageName, other);
    }
}
