/*
 * Logs a test line and then, when the service has a stream controller holding a streamer, calls
 * nativeUpdateMasterKey on it. A missing controller or streamer leaves only the log, and a null
 * service throws NullPointerException.
 */
package unnamed;

import com.lge.lgcast.common.transfer.RTPStreamer;
import com.lge.lgcast.screenmirroring.service.MirroringService;

import java.util.Objects;

public final class MasterKeyUpdateListener implements Runnable {
    public final MirroringService service;

    @Override
    public final void run() {
        Objects.requireNonNull(service);
        AppUtils.log("Test master key update");
        RtpStreamController controller = service.streamController;
        if (controller != null) {
            RTPStreamer streamer = controller.streamer;
            if (streamer != null) {
                AppUtils.logf("updateMasterKey..");
                streamer.nativeUpdateMasterKey();
            }
        }
    }

    public MasterKeyUpdateListener(MirroringService service) {
        this.service = service;
    }
}
