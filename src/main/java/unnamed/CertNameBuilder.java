/*
 * Small string helpers for building names and log lines.
 */
package unnamed;

import android.util.Log;

/**
 * String builder shortcuts used for log messages and names.
 */
public class CertNameBuilder {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b, String c) {
        // Java concatenation turns a null argument into the text "null".
        return a + b + c;
    }

    public static void logConcat(String a, String b, String tag) {
        // The tag is the last argument, not the first, and the message is logged at warn level.
        Log.w(tag, a + b);
    }

    public static String appendParts(StringBuilder builder, String a, String b, String c) {
        // Appends to the caller's builder, changing it, and returns its entire content, including
        // any text it held before.
        return builder.append(a).append(b).append(c).toString();
    }
}
