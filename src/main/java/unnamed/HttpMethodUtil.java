/*
 * Holds two fixed lists of HTTP method names; containsIgnoreCase returns true at the first array
 * entry equal to v ignoring case, and false otherwise, including when v is null.
 */
package unnamed;

public class HttpMethodUtil {

    public static final HttpMethodUtil INSTANCE = new HttpMethodUtil();

    public static final String[] SAFE_METHODS = {"GET", "HEAD", "OPTIONS", "TRACE", "CONNECT"};
    public static final String[] UNSAFE_METHODS = {"POST", "PUT", "DELETE", "PATCH"};

    public static boolean containsIgnoreCase(final String[] arr, final String v) {
        for (final String str : arr) {
            if (str.equalsIgnoreCase(v)) {
                return true;
            }
        }

        return false;
    }
}
