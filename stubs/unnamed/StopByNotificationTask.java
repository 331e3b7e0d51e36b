// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the end of a stop from the notification.
package unnamed;

import com.lge.lgcast.screenmirroring.service.MirroringService;

/** Ends the mirroring service after the notification's Stop has released it. */
public final class StopByNotificationTask implements Runnable {
    public final MirroringService service;

    public StopByNotificationTask(MirroringService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
