/*
 * Static helpers: a string builder seeded with text, a one-entry header map, and a host swap that
 * redirects site URLs.
 */
package unnamed;

import java.util.HashMap;

/** Small helpers of the video site's extractors: builders for URLs and request headers. */
public final class Utils {
    /** System property holding the video site's address (e.g. http://127.0.0.1:8123), used instead of the real site. */
    public static final String SITE_PROPERTY = "videosite.url";

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Returns a fresh mutable map on each call, so callers may add more headers.
     */
    public static HashMap<String, String> singleHeader(String name, String value) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(name, value);
        return headers;
    }

    /** The URL with the video site's scheme and host swapped for the {@link #SITE_PROPERTY} setting, when set. */
    public static String site(String url) {
        String base = System.getProperty(SITE_PROPERTY);
        return base == null || url == null ? url : url.replaceFirst("^https://[^/]+", base);
    }
}
