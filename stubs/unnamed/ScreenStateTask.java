// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): telling the TV the phone's screen went on or off.
package unnamed;

import android.os.Handler;

import java.nio.charset.StandardCharsets;

/** Sends the TV a host event saying the phone's screen went on or off. */
public final class ScreenStateTask implements Runnable {
    public final MirroringController controller;
    public final boolean screenOn;

    public ScreenStateTask(MirroringController controller, boolean screenOn) {
        this.controller = controller;
        this.screenOn = screenOn;
    }

    @Override
    public void run() {
        RtpStreamController stream = controller.starter.service.streamController;
        Handler handler = stream != null && stream.workerThread != null ? stream.workerThread.handler : null;
        if (handler != null) {
            byte[] payload = ("SCREEN " + (screenOn ? "ON" : "OFF")).getBytes(StandardCharsets.UTF_8);
            handler.obtainMessage(0, new HostEvent(payload)).sendToTarget();
        }
    }
}
