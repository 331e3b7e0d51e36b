// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): a capture failure report.
package unnamed;

import com.lge.lgcast.screenmirroring.service.MirroringService;

/** Told by audio capture or a video streamer that it failed: mirroring stops. */
public class MirroringCallback {
    public final MirroringService service;

    public MirroringCallback(MirroringService service) {
        this.service = service;
    }

    public void onFailure() {
        Logger3.warn("capture failed");
        service.stopMirroring();
    }
}
