/*
 * enqueueWork points the intent at this service and starts it. Each start initialises
 * DiscoveryManager with the service as context, starts discovery, and then asks to stop.
 */
package com.connectsdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.connectsdk.discovery.DiscoveryManager;

/**
 * Starts TV discovery for the connect screen, which hands it work through {@link #enqueueWork}
 * once it listens to {@link DiscoveryManager}. Discovery itself runs in the manager's own threads,
 * so the service stops as soon as it has started it.
 */
public class DeviceConnectService extends Service {

    public static void enqueueWork(Context context, Intent work) {
        context.startService(work.setClass(context, DeviceConnectService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DiscoveryManager.init(this);
        DiscoveryManager.getInstance().start();
        // stopSelf(startId) stops only when this is the latest start, and START_NOT_STICKY keeps
        // the system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
