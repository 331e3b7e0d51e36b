/*
 * Static helpers for URLs and package details. Each catches its own failures and returns a
 * fallback instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * URL helpers. {@link #encodedParts} is the app's hidden table of intent and store strings; its
 * encoded data is not part of this source tree, so its slots are empty here.
 */
public class UrlEncoder {
    public static final String[] encodedParts = new String[22];

    public static String encode(String text) {
        try {
            // Form-encodes as UTF-8, so "a b&c" becomes "a+b%26c". Any exception returns the text
            // unencoded.
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Opens a web page in the browser; an empty address or no browser does nothing. */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // This flag is needed when the context is not an activity, because starting an
            // activity from such a context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    /** The package's last update and first install times, in ms; zeros when it is unknown. */
    public static long[] getPackageTimes(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // Index 0 is the last update time and index 1 the first install time. An unknown
            // package lands in the catch.
            return new long[] {info.lastUpdateTime, info.firstInstallTime};
        } catch (Throwable t) {
            return new long[] {0L, 0L};
        }
    }
}
