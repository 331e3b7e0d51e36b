/*
 * Gathers the app's static helpers in one nested class. Settings live as strings in one preference
 * file and are parsed when read. Every typed reader goes through K0, so a missing key, a failed
 * read or text that does not parse all give the caller's default. Other helpers cover liveness
 * checks before UI work, toasts, logging, quiet closing, ad-slot handling and a house-ad image
 * cache. Y and U fetch pages over HTTP and store YouTube's web client version and key in static
 * fields; their blocking network I/O is refused by Android on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.core.os.UserManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.ads.bridge.pangle.format.PangleNativeBanner;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Holder of the app's static helpers, which the code reaches as {@code ComponentActivity.Api19Impl.X}.
 */
public class ComponentActivity {

    /**
     * The app's catch-all helpers: config preferences, the premium flag, liveness checks, toasts,
     * analytics events, quiet closing and small text checks.
     */
    public static final class Api19Impl {
        /** Room's database builder for the given database class and file name. */
        public static <T extends RoomDatabase> RoomDatabase.Builder<T> N(Context context, Class<T> klass, String name) {
            // Returns only the builder, so the caller must still call build() to get the database.
            return Room.databaseBuilder(context, klass, name);
        }

        /** Preference file that holds the ad and app settings, all stored as strings. */
        public static final String CONFIG_PREFS = "ap_ads_config";
        private static final String TAG = "AdLog";

        /** The YouTube web client's version ({@code c}) and API key ({@code d}), as {@link #U()} last read them. */
        public static String c;
        /**
         * U overwrites a field only on a match, so a failed fetch or a page without the value
         * keeps the earlier value, which starts as null.
         */
        public static String d;

        /** MobileAds initialisation has started and not yet finished, or has finished. */
        public static boolean adsInitializing;
        public static boolean adsInitialized;

        /**
         * All settings helpers share this one private file.
         */
        public static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE);
        }

        /** Reads a stored setting as text, or {@code def}. */
        public static String K0(Context context, String key, String def) {
            try {
                return prefs(context).getString(key, def);
            } catch (Throwable t) {
                return def;
            }
        }

        public static boolean M0(Context context, String key, boolean def) {
            // K0 is given a null default, so a missing key reaches w1 as null and returns def.
            return w1(K0(context, key, null), def);
        }

        public static int G0(Context context, String key, int def) {
            // For example, " 7 " gives 7 after trimming, "abc" gives def, and a missing key gives
            // def.
            return x1(K0(context, key, null), def);
        }

        public static long I0(Context context, String key, long def) {
            return y1(K0(context, key, null), def);
        }

        /** Stores one setting as text. */
        public static void N1(Context context, String key, String value) {
            // apply updates memory at once and writes to disk in the background, so nothing blocks
            // and no error is reported.
            prefs(context).edit().putString(key, value).apply();
        }

        /** Stores every setting of the map; the callback is not used by any caller. */
        public static void O1(Context context, Map<String, String> settings, Runnable done) {
            // One editor and one apply, so every entry of the map is committed together.
            SharedPreferences.Editor editor = prefs(context).edit();
            for (Map.Entry<String, String> e : settings.entrySet()) editor.putString(e.getKey(), e.getValue());
            editor.apply();
        }

        public static boolean w1(String text, boolean def) {
            if (TextUtils.isEmpty(text)) return def;
            // Case-insensitive and trimmed: " TRUE " gives true, while "yes" or "1" fall back to
            // def.
            if ("true".equalsIgnoreCase(text.trim())) return true;
            if ("false".equalsIgnoreCase(text.trim())) return false;
            return def;
        }

        public static int x1(String text, int def) {
            try {
                // A null text throws NullPointerException on trim and "2147483648" overflows int;
                // both are caught and give def.
                return Integer.parseInt(text.trim());
            } catch (Throwable t) {
                return def;
            }
        }

        public static long y1(String text, long def) {
            try {
                // Same as x1 but for long, so values up to Long.MAX_VALUE parse.
                return Long.parseLong(text.trim());
            } catch (Throwable t) {
                return def;
            }
        }

        /** The premium flag that InAppBillingActivity writes after a purchase. */
        public static boolean Y0(Context context) {
            try {
                // This is a separate file holding a real boolean, unlike the string-only
                // CONFIG_PREFS file.
                return context.getSharedPreferences("ap_ads_preferences", Context.MODE_PRIVATE).getBoolean("key_ad_premium", false);
            } catch (Throwable t) {
                return false;
            }
        }

        /** The host can still show things: non-null, and an activity that is neither finishing nor destroyed. */
        public static boolean Z0(Context context) {
            if (context == null) return false;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            // Non-activity contexts, such as the application, always count as alive.
            return true;
        }

        /** A dialog must not be shown now: the activity is gone or its state is saved. */
        public static boolean T0(FragmentActivity activity) {
            // After the state is saved, committing a fragment transaction throws
            // IllegalStateException, so dialogs are skipped instead.
            return !Z0(activity) || activity.getSupportFragmentManager().isStateSaved();
        }

        public static void m2(Context context, String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        public static void l2(Context context, int textRes) {
            Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
        }

        /** Logs an analytics event; analytics never breaks the caller. */
        public static void d1(Context context, String event, Bundle params) {
            try {
                FirebaseAnalytics.getInstance(context).logEvent(event, params);
            } catch (Throwable ignored) {
            }
        }

        /** Preference key for a set of permissions, used to tell a first request from a later one. */
        public static String z1(String[] permissions) {
            // The order of the entries matters: {A,B} and {B,A} give different keys.
            return TextUtils.join(",", permissions);
        }

        public static boolean a1(Context context) {
            // Before the user first unlocks after a reboot, credential-protected storage, and with
            // it normal preferences, cannot be read.
            return UserManagerCompat.isUserUnlocked(context);
        }

        public static void b1(String message) {
            // Debug messages appear only when AdConfig.adLog is on; c1 below always logs.
            if (AdConfig.adLog) Log.d(TAG, message);
        }

        public static void c1(String message) {
            Log.e(TAG, message);
        }

        public static boolean U0(String text) {
            // A string of only spaces is not empty here.
            return text == null || text.isEmpty();
        }

        public static boolean V0(Collection<?> items) {
            return items == null || items.isEmpty();
        }

        public static boolean l1(Collection<?> items) {
            // Exactly the negation of V0.
            return items != null && !items.isEmpty();
        }

        /** Keeps the digits of a time part, "0" when none are left. */
        public static String K1(String text) {
            // For example, "1m05s" gives "105", "-3" gives "3", and null or "ab" gives "0".
            String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
            return digits.isEmpty() ? "0" : digits;
        }

        public static void z(Cursor cursor) {
            // Null-safe; a null cursor is skipped.
            if (cursor != null) cursor.close();
        }

        public static void A(InputStream in) {
            close(in);
        }

        public static void B(OutputStream out) {
            close(out);
        }

        public static void closeInput(InputStream in) {
            close(in);
        }

        public static void closeOutput(OutputStream out) {
            close(out);
        }

        /**
         * Only IOException is swallowed; a runtime exception from close still propagates.
         */
        private static void close(Closeable c) {
            try {
                if (c != null) c.close();
            } catch (IOException ignored) {
            }
        }

        /** Reads the whole stream as UTF-8 and closes it. */
        public static String readString(InputStream in, int bufferSize) throws IOException {
            // The stream is closed in finally, on success or failure.
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[bufferSize];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                // Decoding all bytes at once, rather than chunk by chunk, keeps a multi-byte UTF-8
                // character split across two reads intact.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                close(in);
            }
        }
        /** Reports a failed banner or native load to the caller and hides the ad slot. */
        public static void Z1(AdNetwork network, boolean clicked, ViewGroup container, String message, AdContainerCallback callback) {
            // Logged through c1, at error level, only when adLog is on.
            if (AdConfig.adLog) c1(message);
            if (container != null && container.getParent() instanceof FrameAdLayout) {
                FrameAdLayout slot = (FrameAdLayout) container.getParent();
                // Posts the slot's g runnable to run later on the slot's message queue, not during
                // this call.
                slot.post(slot.g);
            }
            // The callback runs even when the container has no FrameAdLayout parent.
            if (callback != null) callback.onAdFailedToLoad(network, container, message);
        }

        /** Reports a loaded banner or native ad to the caller and drops the placeholder. */
        public static void a2(AdNetwork network, ViewGroup container, Object ad, AdContainerCallback callback) {
            // The template view is hidden only when the container sits inside a FrameAdLayout.
            if (container != null && container.getParent() instanceof FrameAdLayout) {
                ((FrameAdLayout) container.getParent()).getTemplateView().setVisibility(View.GONE);
            }
            if (callback != null) callback.onAdLoaded(network, container, ad);
        }

        public static void Y1(AdNetwork network, ViewGroup container, AdContainerCallback callback) {
            // Forwards a click to the callback, if one was given.
            if (callback != null) callback.onAdClicked(network, container);
        }

        /**
         * Draws the grey placeholder of an ad that is loading: style 1 a banner, 2 a large native
         * ad, 3 a native banner.
         */
        public static void f(Activity activity, ViewGroup container, int style, boolean visible, AdOwner owner, Object unused) {
            if (container == null) return;
            // Style 1 gives 50dp and style 2 gives 250dp; every other value, 3 included, gives
            // 100dp. At density 2.0, style 2 gives 500px.
            int heightDp = style == 1 ? 50 : style == 2 ? 250 : 100;
            View placeholder = new View(activity);
            placeholder.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, activity.getResources().getDisplayMetrics());
            // Old children are cleared first, so repeated calls don't stack placeholders.
            container.removeAllViews();
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // When not visible, GONE makes the slot take no space in the layout.
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /** Puts a native ad loaded earlier into the target; false for an ad of unknown kind. */
        public static boolean A1(Context context, ViewGroup target, int style, AdOwner owner, Object ad) {
            View adView;
            if (ad instanceof NativeAd) {
                NativeAdView nativeAdView = new NativeAdView(context);
                nativeAdView.setNativeAd((NativeAd) ad);
                adView = nativeAdView;
            } else if (ad instanceof View && ((View) ad).getParent() == null) {
                adView = (View) ad;
            } else {
                return false;
            }
            // Whatever the target held before, placeholder included, is replaced.
            target.removeAllViews();
            target.addView(adView);
            target.setVisibility(View.VISIBLE);
            return true;
        }

        /** Styles a native ad's views for the placement; placements carry no styles of their own. */
        public static void R1(AdOwner owner, View adView, ImageView icon, TextView headline, Object a, Object b, Object c,
                Object d, TextView body, TextView callToAction) {
        }

        /** The network is allowed: no list means every network. */
        public static boolean a(List<AdNetwork> allowed, AdNetwork network) {
            // A null list allows every network, but an empty list allows none.
            return allowed == null || allowed.contains(network);
        }

        public static AdRequest j1() {
            // A fresh default request is built on each call.
            return new AdRequest.Builder().build();
        }

        public static String c(AdError error) {
            // For example, an error with code 3 and message "x" gives "code: 3, msg: x".
            return error == null ? "null" : "code: " + error.getCode() + ", msg: " + error.getMessage();
        }

        /** Destroys the ad in a container. */
        public static void b(ViewGroup container) {
            // The Pangle banner is destroyed first, then each AdMob view child; other children are
            // only removed.
            new PangleNativeBanner().adDestroy(container);
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof AdView) ((AdView) child).destroy();
                else if (child instanceof AdManagerAdView) ((AdManagerAdView) child).destroy();
                else if (child instanceof NativeAdView) ((NativeAdView) child).destroy();
            }
            // Children are removed only after being destroyed, so no destroyed view stays
            // attached.
            container.removeAllViews();
        }

        /** Pauses the ad in a container. */
        public static void e(ViewGroup container) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                // Only banner views are paused; native views are left as they are.
                if (child instanceof AdView) ((AdView) child).pause();
                else if (child instanceof AdManagerAdView) ((AdManagerAdView) child).pause();
            }
        }

        /** Cache file of a house-ad image. */
        public static File i0(Context context, String url) {
            // The name comes from the URL's hash in hex; String.valueOf turns a null URL into
            // "null". A hash of -1 gives "mad_ffffffff".
            return new File(context.getCacheDir(), "mad_" + Integer.toHexString(String.valueOf(url).hashCode()));
        }

        /** Downloads a house-ad image into its cache file; true when it is there. */
        public static boolean R(Context context, String url) {
            File file = i0(context, url);
            // A file already present is reused without any request.
            if (file.exists()) return true;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // A response other than 200 returns before the file is created.
                if (connection.getResponseCode() != 200) return false;
                InputStream in = connection.getInputStream();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                } finally {
                    close(in);
                    close(out);
                }
                return true;
            } catch (Throwable t) {
                // Any failure deletes the partial file, so the exists check above never treats a
                // half download as cached.
                file.delete();
                return false;
            }
        }
        /** GET of a page with the given headers; its body, or null when it can't be had. */
        public static String Y(String url, Map<String, String> headers) {
            try {
                // The address is first passed through Utils.site.
                HttpURLConnection connection = (HttpURLConnection) new URL(Utils.site(url)).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // Any status other than 200 gives null; readString closes the body stream.
                if (connection.getResponseCode() != 200) return null;
                return readString(connection.getInputStream(), 8192);
            } catch (Throwable t) {
                return null;
            }
        }

        /** The text of a video-site text node: its simpleText, else its runs joined; null when it has neither. */
        public static String D0(com.grack.nanojson.JsonObject node) {
            if (node == null) return null;
            // simpleText wins when present. Otherwise the runs' texts are joined, so runs of
            // "Hello " and "world" give "Hello world", and a run without text adds nothing.
            if (node.containsKey("simpleText")) return node.getString("simpleText", null);
            if (!node.containsKey("runs")) return null;
            StringBuilder text = new StringBuilder();
            for (Object run : node.getArray("runs")) text.append(((com.grack.nanojson.JsonObject) run).getString("text", ""));
            return text.toString();
        }

        /** Reads the client version and API key from the YouTube home page. */
        public static void U() {
            // Fetched without extra headers; this blocks the calling thread for up to the timeouts
            // set in Y.
            String page = Y("https://www.youtube.com/", null);
            if (page == null) return;
            // Each pattern captures the first quoted value after its key, stopping at the next
            // quote, so "INNERTUBE_CLIENT_VERSION":"abc" gives abc.
            java.util.regex.Matcher version = java.util.regex.Pattern.compile("\"INNERTUBE_CLIENT_VERSION\":\"([^\"]+)\"").matcher(page);
            if (version.find()) c = version.group(1);
            java.util.regex.Matcher key = java.util.regex.Pattern.compile("\"INNERTUBE_API_KEY\":\"([^\"]+)\"").matcher(page);
            if (key.find()) d = key.group(1);
        }
    }
}
