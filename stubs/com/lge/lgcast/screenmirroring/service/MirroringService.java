// Stand-in for LG's cast library (com.lge.lgcast, not served here): the screen-mirroring service.
package com.lge.lgcast.screenmirroring.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.os.IBinder;

import unnamed.AudioCapturer;
import unnamed.DeviceInfo;
import unnamed.Logger3;
import unnamed.MirroringActionHandler;
import unnamed.MirroringController;
import unnamed.OrientationStreamer;
import unnamed.PollingMonitor;
import unnamed.RtpStreamController;
import unnamed.SecurityConfig;
import unnamed.SessionConfig;
import unnamed.SystemStateMonitor;
import unnamed.TvConnection;
import unnamed.UibcSession;
import unnamed.VolumeMuter;
import unnamed.WorkerThread;

/**
 * Mirrors the screen to a TV: each start or stop intent runs as a MirroringActionHandler on the
 * service's own thread. The fields are the parts a start sets up; release() takes them down.
 */
public class MirroringService extends Service {
    public static int flags;

    public UibcSession uibcSession;
    public PollingMonitor pollingMonitor;
    public SystemStateMonitor systemStateMonitor;
    public VolumeMuter volumeMuter;
    public SessionConfig sessionConfig;
    public SecurityConfig securityConfig;
    public TvConnection tvConnection;
    public MediaProjection mediaProjection;
    public RtpStreamController streamController;
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public AudioCapturer audioCapturer;
    public OrientationStreamer landscapeStreamer;
    public OrientationStreamer portraitStreamer;
    public MirroringController mirroringController;
    private final WorkerThread serviceThread = new WorkerThread("MirroringService Handler");

    @Override
    public void onCreate() {
        super.onCreate();
        serviceThread.launch();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        serviceThread.handler.post(new MirroringActionHandler(this, intent));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        release();
        serviceThread.quit();
        super.onDestroy();
    }

    /** Stops the stream, the capture and the TV session, and gives back what the start took. */
    public synchronized void release() {
        mirroringController = null;
        if (audioCapturer != null) {
            audioCapturer.state.set(0);
            if (audioCapturer.timer != null) {
                audioCapturer.timer.cancel();
            }
            if (audioCapturer.processThread != null) {
                audioCapturer.processThread.quit();
            }
            if (audioCapturer.audioRecord != null) {
                audioCapturer.audioRecord.stop();
                audioCapturer.audioRecord.release();
            }
            audioCapturer = null;
        }
        for (OrientationStreamer streamer : new OrientationStreamer[]{landscapeStreamer, portraitStreamer}) {
            if (streamer != null) {
                streamer.release();
            }
        }
        landscapeStreamer = portraitStreamer = null;
        if (streamController != null) {
            if (streamController.streamer != null) {
                streamController.streamer.release();
            }
            streamController.audioOutput.quit();
            streamController.videoOutput.quit();
            if (streamController.workerThread != null) {
                streamController.workerThread.quit();
            }
            streamController = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (tvConnection != null) {
            TvConnection connection = tvConnection;
            connection.state = null;
            if (connection.device != null) {
                connection.device.removeListener(connection);
            }
            if (connection.tvService != null && connection.connectionThread.handler != null) {
                // The TV is told in the background, before the connection threads end.
                connection.connectionThread.handler.post(() -> {
                    try {
                        connection.tvService.send("MIRROR_STOP");
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                });
            }
            connection.connectionThread.quit();
            connection.uibcRecvThread.quit();
            connection.commonRecvThread.quit();
            tvConnection = null;
        }
        if (volumeMuter != null) {
            volumeMuter.context.unregisterReceiver(volumeMuter.volumeReceiver);
            if (volumeMuter.muted.getAndSet(false)) {
                volumeMuter.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeMuter.savedVolume, 0);
            }
            volumeMuter = null;
        }
        if (systemStateMonitor != null) {
            systemStateMonitor.context.unregisterReceiver(systemStateMonitor.screenReceiver);
            if (systemStateMonitor.accessibilityObserver != null) {
                getContentResolver().unregisterContentObserver(systemStateMonitor.accessibilityObserver);
            }
            systemStateMonitor = null;
        }
        if (pollingMonitor != null) {
            if (pollingMonitor.pollTask != null) {
                pollingMonitor.pollTask.cancel();
            }
            pollingMonitor = null;
        }
        if (uibcSession != null) {
            uibcSession.application.unregisterActivityLifecycleCallbacks(uibcSession.lifecycleCallbacks);
            uibcSession = null;
            if (UibcSession.dispatcherThread != null) {
                UibcSession.dispatcherThread.quit();
                UibcSession.dispatcherThread = null;
            }
        }
        stopForeground(true);
    }

    /** Takes mirroring down after a failure and ends the service. */
    public void stopMirroring() {
        release();
        stopSelf();
    }
}
