package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.os.UserManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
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
        /** Preference file that holds the ad and app settings, all stored as strings. */
        public static final String CONFIG_PREFS = "ap_ads_config";
        private static final String TAG = "AdLog";

        /** MobileAds initialisation has started ({@code a_4}) or finished ({@code b_3}). */
        public static boolean a_4;
        public static boolean b_3;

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
            return w1(K0(context, key, null), def);
        }

        public static int G0(Context context, String key, int def) {
            return x1(K0(context, key, null), def);
        }

        public static long I0(Context context, String key, long def) {
            return y1(K0(context, key, null), def);
        }

        /** Stores one setting as text. */
        public static void N1(Context context, String key, String value) {
            prefs(context).edit().putString(key, value).apply();
        }

        /** Stores every setting of the map; the callback is not used by any caller. */
        public static void O1(Context context, Map<String, String> settings, Runnable done) {
            SharedPreferences.Editor editor = prefs(context).edit();
            for (Map.Entry<String, String> e : settings.entrySet()) editor.putString(e.getKey(), e.getValue());
            editor.apply();
        }

        public static boolean w1(String text, boolean def) {
            if (TextUtils.isEmpty(text)) return def;
            if ("true".equalsIgnoreCase(text.trim())) return true;
            if ("false".equalsIgnoreCase(text.trim())) return false;
            return def;
        }

        public static int x1(String text, int def) {
            try {
                return Integer.parseInt(text.trim());
            } catch (Throwable t) {
                return def;
            }
        }

        public static long y1(String text, long def) {
            try {
                return Long.parseLong(text.trim());
            } catch (Throwable t) {
                return def;
            }
        }

        /** The premium flag that InAppBillingActivity writes after a purchase. */
        public static boolean Y0(Context context) {
            try {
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
            return true;
        }

        /** A dialog must not be shown now: the activity is gone or its state is saved. */
        public static boolean T0(FragmentActivity activity) {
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
            return TextUtils.join(",", permissions);
        }

        public static boolean a1(Context context) {
            return UserManagerCompat.isUserUnlocked(context);
        }

        public static void b1(String message) {
            if (AdConfig.adLog) Log.d(TAG, message);
        }

        public static void c1(String message) {
            Log.e(TAG, message);
        }

        public static boolean U0(String text) {
            return text == null || text.isEmpty();
        }

        public static boolean V0(Collection<?> items) {
            return items == null || items.isEmpty();
        }

        public static boolean l1(Collection<?> items) {
            return items != null && !items.isEmpty();
        }

        /** Keeps the digits of a time part, "0" when none are left. */
        public static String K1(String text) {
            String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
            return digits.isEmpty() ? "0" : digits;
        }

        public static void z(Cursor cursor) {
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

        private static void close(Closeable c) {
            try {
                if (c != null) c.close();
            } catch (IOException ignored) {
            }
        }

        /** Reads the whole stream as UTF-8 and closes it. */
        public static String readString(InputStream in, int bufferSize) throws IOException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[bufferSize];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                close(in);
            }
        }
    }
}
