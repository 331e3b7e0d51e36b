// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): asking the TV for a mirroring session.
package unnamed;

import com.lge.lgcast.screenmirroring.service.MirroringService;

import java.util.Arrays;

/**
 * Asks the connected TV for a mirroring session (command MIRROR; the TV answers with its video and
 * audio ports, picture size, orientations, first orientation and device profile), then starts capture.
 */
public final class ConnectTask implements Runnable {
    public final TvConnection connection;

    public ConnectTask(TvConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        MirroringService service = connection.starter.service;
        try {
            String reply = connection.tvService.send("MIRROR");
            if (!reply.startsWith("OK ")) {
                throw new Exception(reply);
            }
            String[] session = reply.substring(3).split(" ");
            SessionConfig config = new SessionConfig();
            config.ipAddress = connection.device.getIpAddress();
            config.videoPort = Integer.parseInt(session[0]);
            config.audioPort = Integer.parseInt(session[1]);
            config.videoWidth = Integer.parseInt(session[2]);
            config.videoHeight = Integer.parseInt(session[3]);
            config.portraitWidth = config.videoHeight;
            config.portraitHeight = config.videoWidth;
            config.supportedOrientations = Arrays.asList(session[4].split(","));
            config.initialOrientation = session[5];
            service.sessionConfig = config;
            service.deviceInfo.profileData = session.length > 6 ? session[6] : null;
        } catch (Exception e) {
            connection.onError(e.getMessage());
            return;
        }
        connection.workerThread = connection.commonRecvThread;
        service.mirroringController = connection;
        connection.starter.startCapture();
        connection.state = MirroringState.STARTED;
    }
}
