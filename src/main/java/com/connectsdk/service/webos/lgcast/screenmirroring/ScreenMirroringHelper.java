package com.connectsdk.service.webos.lgcast.screenmirroring;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.lge.lgcast.screenmirroring.service.MirroringService;

import unnamed.Logger3;

public class ScreenMirroringHelper {

    public static boolean isOsCompatible() {
        if (Build.VERSION.SDK_INT >= 29) return true;
        return false;
    }

    public static boolean isRunning(Context context) {
        ActivityManager.RunningServiceInfo runningServiceInfo = Logger3.findRunningService(context, MirroringService.class.getName());
        if (runningServiceInfo != null) return runningServiceInfo.foreground;
        return false;
    }
}
