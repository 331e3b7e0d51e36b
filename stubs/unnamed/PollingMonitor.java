// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): polling the screen's rotation below API 30.
package unnamed;

import com.lge.lgcast.screenmirroring.service.MirroringService;

import java.util.Timer;

/** Watches the display rotation by polling (below API 30); pollTask is the timer doing it. */
public class PollingMonitor {
    public final MirroringService service;
    public Timer pollTask;
    public int rotation = -1;

    public PollingMonitor(MirroringService service) {
        this.service = service;
    }
}
