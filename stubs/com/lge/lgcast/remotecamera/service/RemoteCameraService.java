// Stand-in for LG's cast library (com.lge.lgcast, not served here): the remote-camera service.
package com.lge.lgcast.remotecamera.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RemoteCameraCommandRunnable;
import unnamed.RtpStreamController;

/**
 * Streams the back camera as JPEG frames to a PC player: each start or stop intent runs as a
 * RemoteCameraCommandRunnable on the camera thread.
 */
public class RemoteCameraService extends Service {
    public static RtpStreamController controller;

    public AtomicInteger capturedFrames = new AtomicInteger(0);
    public AtomicInteger encodedFrames = new AtomicInteger(0);
    public AtomicInteger sentFrames = new AtomicInteger(0);
    /** Frames, bytes and encoding milliseconds since the last statistics line. */
    public final AtomicInteger frameCounter = new AtomicInteger(0);
    public final AtomicInteger byteCounter = new AtomicInteger(0);
    public final AtomicInteger encodingTimeCounter = new AtomicInteger(0);
    public Timer statsTimer;
    public ImageReader imageReader;
    public CameraDevice camera;
    public Handler cameraHandler;
    private HandlerThread cameraThread;

    @Override
    public void onCreate() {
        super.onCreate();
        cameraThread = new HandlerThread("RemoteCamera Handler");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        cameraHandler.post(new RemoteCameraCommandRunnable(this, intent != null ? intent.getAction() : null, intent));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Closes the camera and its reader and stops the statistics and the stream. */
    public void stopCamera() {
        if (statsTimer != null) {
            statsTimer.cancel();
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (controller != null && controller.streamer != null) {
            controller.streamer.release();
        }
    }

    @Override
    public void onDestroy() {
        stopCamera();
        cameraThread.quitSafely();
        super.onDestroy();
    }
}
