/*
 * Gathers static helpers the screens share: analytics start-up and tap logging, cursor column
 * reads, view toggling, and facts about the connected TV taken from the device controller. No
 * helper keeps state, and every call reads the shared controller or its arguments afresh, so
 * results follow whichever TV is connected at call time.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Small app-wide helpers: analytics start-up for a screen, and the text, cursor and network
 * shortcuts the screens share.
 */
public class Analytics {
    /** Makes sure analytics is running before the screen logs its events. */
    public static void init(Context context) {
        // Getting the instance is enough to start analytics for this context; the returned object
        // is not kept.
        FirebaseAnalytics.getInstance(context);
    }

    /** Logs a tap on a control as the event "click" with the control's id name. */
    public static void trackClick(View view) {
        // Any failure while building or logging the event is swallowed, so logging can never break
        // the click it records, for example a view with no id whose entry name cannot be found.
        try {
            Bundle params = new Bundle();
            // The logged value is the id's entry name from the resources, not the numeric id.
            params.putString("view", view.getResources().getResourceEntryName(view.getId()));
            ComponentActivity.Api19Impl.d1(view.getContext(), "click", params);
        } catch (Throwable ignored) {
        }
    }

    /** The int in the named column of the cursor's current row. */
    public static int getIntColumn(Cursor cursor, String column) {
        return cursor.getInt(getColumnIndexOrThrow(cursor, column));
    }

    /** The text in the named column of the cursor's current row, null for SQL NULL. */
    public static String getStringColumn(Cursor cursor, String column) {
        return cursor.getString(getColumnIndexOrThrow(cursor, column));
    }

    /** The index of the named column; IllegalArgumentException if the cursor lacks it. */
    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    /** The text of UTF-8 bytes. */
    public static String decodeUtf8(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Shows the view when visible is true, else removes it from the layout. */
    public static void setVisible(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The Android TV remote is used when the connected TV is an Android TV. */
    public static boolean isRemoteEnabled() {
        return DeviceConnectController.getInstance().isAndroidTV();
    }

    /** The address of the connected TV, for the Android TV remote. */
    public static String getRemoteHost() {
        return DeviceConnectController.getInstance().getIpAddress();
    }

    /** The address of a YouTube video's thumbnail of the given kind, e.g. "/sddefault". */
    public static String appendPath(String videoId, String kind) {
        // The kind is appended right after the id with no separator added, so it must bring its
        // own leading slash, as "/sddefault" does; the whole address then goes through Utils.site.
        return Utils.site("https://i.ytimg.com/vi/" + videoId + kind + ".jpg");
    }

    /** Seeks the video on the TV browser page to the position in ms. */
    public static void seekTo(int millis) {
        // The position is concatenated into a JSON command, so seekTo(1500) sends a position of
        // 1500 with the fixed command and type fields.
        RemoteViaIotManager.Holder.INSTANCE.client.send("{\"command\":4,\"type\":1,\"position\":" + millis + "}");
    }

    /**
     * The make of the connected TV, read from the current device's services and name: 1 LG, 2 Roku,
     * 3 Samsung, 4 Fire TV, 5 Sony, 0 when none is connected or the make is not known.
     */
    public static int getSavedDeviceType() {
        DeviceConnectController controller = DeviceConnectController.getInstance();
        ConnectableDevice device = controller.getConnectableDevice();
        // With no current device the make is unknown, so 0 is returned before any name is read.
        if (device == null) {
            return 0;
        }
        // Services and friendly name are joined and lowercased, so "WebOS" or "BRAVIA" still
        // match; a null part becomes the text "null", which matches none of the keywords.
        String names = (device.getConnectedServiceNames() + " " + device.getFriendlyName()).toLowerCase();
        // Order decides ties: a name holding both "roku" and "sony" gives 2, because the Roku
        // check comes first, and the Samsung check asks the controller instead of reading the
        // name.
        if (names.contains("webos") || names.contains("netcast")) {
            return 1;
        } else if (names.contains("roku")) {
            return 2;
        } else if (controller.isSamsung()) {
            return 3;
        } else if (names.contains("firetv") || names.contains("fire tv")) {
            return 4;
        } else if (names.contains("sony") || names.contains("bravia")) {
            return 5;
        }
        return 0;
    }
}
