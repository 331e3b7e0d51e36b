// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the connection to the TV mirroring goes to.
package unnamed;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

/** The webOS TV being mirrored to: connects, then asks the TV for a session (ConnectTask). */
public class TvConnection extends MirroringController implements ConnectableDeviceListener {
    public WorkerThread connectionThread;
    public WorkerThread uibcRecvThread;
    public WorkerThread commonRecvThread;
    public ConnectableDevice device;
    public WebOSTVService tvService;

    /** Reports that the start failed and stops mirroring. */
    public void onError(String message) {
        Logger3.log(6, "TV connection failed: " + message);
        Logger3.notifyStartResult(starter.service, false, Logger3.isLandscapeOnly(starter.intent));
        starter.service.stopMirroring();
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
        if (connectionThread.handler != null) {
            connectionThread.handler.post(new ConnectTask(this));
        }
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        Logger3.warn("TV disconnected");
        starter.service.stopMirroring();
    }

    @Override
    public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        Logger3.info("the TV asks to pair (%s)", pairingType);
    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        onError(error.getMessage());
    }
}
