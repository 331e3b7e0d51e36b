/*
 * Receives screen broadcasts and forwards the screen state to the mirroring controller's worker
 * thread. The action is first reduced to an on/off flag. A ScreenStateTask is posted only when the
 * holder, the controller, a started state and a worker handler are all present; otherwise the
 * event is dropped, with a warning logged only when mirroring is not started.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class ScreenStateReceiver extends BroadcastReceiver {
    public final MirroringServiceHolder service;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isScreenOn;
        // Only ACTION_SCREEN_ON yields true; SCREEN_OFF and any other action all yield false.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            isScreenOn = true;
        } else {
            intent.getAction().equals(Intent.ACTION_SCREEN_OFF);
            isScreenOn = false;
        }
        MirroringServiceHolder mirroringServiceHolder = service;
        if (mirroringServiceHolder != null) {
            MirroringController audioCapturer = mirroringServiceHolder.service.mirroringController;
            if (audioCapturer != null) {
                Logger3.debug("notifyScreenOnOff (%s)", isScreenOn);
                if (audioCapturer.state == MirroringState.STARTED) {
                    WorkerThread workerThread = audioCapturer.workerThread;
                    ScreenStateTask task = new ScreenStateTask(audioCapturer, isScreenOn);
                    Handler handler = workerThread.handler;
                    // Without a handler on the worker thread, the event is dropped without
                    // logging.
                    if (handler != null) {
                        handler.post(task);
                    }
                } else {
                    Logger3.warn("Mirroring not stated");
                }
            }
        }
    }

    public ScreenStateReceiver(MirroringServiceHolder mirroringServiceHolder) {
        super();
        this.service = mirroringServiceHolder;
    }
}
