// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): one poll of the screen's rotation.
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/** Reads the display rotation and logs when it changed since the last poll. */
public final class PollTask implements Runnable {
    public final PollingMonitor monitor;

    public PollTask(PollingMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        DisplayManager displays = (DisplayManager) monitor.service.getSystemService(Context.DISPLAY_SERVICE);
        int rotation = displays.getDisplay(Display.DEFAULT_DISPLAY).getRotation();
        if (rotation != monitor.rotation) {
            monitor.rotation = rotation;
            Logger3.debug("rotation %d", rotation);
        }
    }
}
