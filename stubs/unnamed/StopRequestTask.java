// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the end of a stop request.
package unnamed;

import com.lge.lgcast.screenmirroring.service.MirroringService;

/** Ends the mirroring service after a stop request has released it. */
public final class StopRequestTask implements Runnable {
    public final MirroringService service;

    public StopRequestTask(MirroringService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
