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
        FirebaseAnalytics.getInstance(context);
    }

    /** Logs a tap on a control as the event "click" with the control's id name. */
    public static void trackClick(View view) {
        try {
            Bundle params = new Bundle();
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

    /**
     * The make of the connected TV, read from the current device's services and name: 1 LG, 2 Roku,
     * 3 Samsung, 4 Fire TV, 5 Sony, 0 when none is connected or the make is not known.
     */
    public static int getSavedDeviceType() {
        DeviceConnectController controller = DeviceConnectController.getInstance();
        ConnectableDevice device = controller.getConnectableDevice();
        if (device == null) {
            return 0;
        }
        String names = (device.getConnectedServiceNames() + " " + device.getFriendlyName()).toLowerCase();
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

    /** The connected TV's address, which the Samsung, Sony, Roku and Fire TV remotes dial. */
    public static String getSavedDeviceId() {
        return DeviceConnectController.getInstance().getIpAddress();
    }

    /** The connected TV is an Android TV, so its remote is the Android TV one whatever its make. */
    public static boolean isAtvEnabled() {
        return DeviceConnectController.getInstance().isAndroidTV();
    }
}
