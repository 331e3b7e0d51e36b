package com.connectsdk.service.webos.lgcast.screenmirroring;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.lge.lgcast.screenmirroring.service.MirroringService;

import unnamed.Logger3;

public class ScreenMirroringHelper {

    public static boolean isOsCompatible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        return false;
    }

    public static boolean isRunning(Context context) {
        ActivityManager.RunningServiceInfo runningServiceInfo = Logger3.findRunningService(context, MirroringService.class.getName());
        if (runningServiceInfo != null) return runningServiceInfo.foreground;
        return false;
    }

    /**
     * Starts mirroring the screen to the TV at deviceAddress. projectionData is the result data of the
     * screen-capture consent; the service reports the outcome by the broadcast
     * MirroringServiceIF:ACTION_START_RESULT.
     */
    public static void startMirroring(Context context, Intent projectionData, String deviceAddress) {
        Intent intent = new Intent(context, MirroringService.class).setAction("MirroringServiceIF:ACTION_START_REQUEST")
                .putExtra("MirroringServiceIF:EXTRA_PROJECTION_DATA", projectionData)
                .putExtra("MirroringServiceIF:EXTRA_DEVICE_ADDRESS", deviceAddress);
        ContextCompat.startForegroundService(context, intent);
    }

    public static void stopMirroring(Context context) {
        context.startService(new Intent(context, MirroringService.class).setAction("MirroringServiceIF:ACTION_STOP_REQUEST"));
    }
}
