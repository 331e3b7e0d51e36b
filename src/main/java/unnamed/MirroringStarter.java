/*
 * Starts screen mirroring for a service. The permission result carried in the intent becomes a
 * media projection, and a stream controller is set up with fixed video and audio configs. Audio
 * capture and one or two orientation streamers then feed the controller's outputs. The service's
 * fields hold all the shared state, and they are written in order because each later step reads
 * what the earlier ones stored. Any exception is logged and reported as a failure, and mirroring
 * is then stopped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import com.lge.lgcast.screenmirroring.service.MirroringService;

import java.util.Objects;

public class MirroringStarter {
    public final MirroringService service;
    public final Intent intent;

    public MirroringStarter(MirroringService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    /**
     * The controller is created, configured and opened before the audio capturer and the streamers
     * read its audioOutput and videoOutput.
     */
    public void startCapture() {
        Logger3.log("onConnectionCompleted");
        boolean success;
        Objects.requireNonNull(service);
        Logger3.trace("startCaptureAndStreaming");
        try {
            MediaProjectionManager projectionManager = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            MediaProjection mediaProjection;
            // A null intent leaves no projection, which leads to the "Invalid projection"
            // exception and the failure path.
            if (intent != null) {
                // The permission result data travels in
                // the intent extra.
                mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, intent.getParcelableExtra("MirroringServiceIF:EXTRA_PROJECTION_DATA"));
            } else {
                mediaProjection = null;
            }
            service.mediaProjection = mediaProjection;
            if (service.mediaProjection != null) {
                service.streamController = new RtpStreamController();
                VideoConfig videoConfig = new VideoConfig();
                videoConfig.codecType = 2;
                videoConfig.encrypted = false;
                videoConfig.frameRate = 60;
                videoConfig.bitRate = 6291456;
                AudioConfig audioConfig = new AudioConfig();
                audioConfig.codecType = 2;
                audioConfig.codecSpecificData = new byte[]{17, -112};
                audioConfig.sampleRate = 48000;
                audioConfig.channelCount = 2;
                audioConfig.encrypted = false;
                DeviceProfile deviceProfile = Logger3.createDeviceProfile(service.deviceInfo.profileData);
                RtpStreamController streamController = service.streamController;
                streamController.videoConfig = videoConfig;
                streamController.audioConfig = audioConfig;
                streamController.deviceProfile = deviceProfile;
                SessionConfig sessionConfig = service.sessionConfig;
                streamController.open(service, 1356955624L, sessionConfig.ipAddress, sessionConfig.videoPort, sessionConfig.audioPort);
                // In test mode, a MasterKeyUpdateListener is scheduled to run after 30000 ms,
                // which is 30 seconds.
                if (TestModeManager.getInstance().isTestMode(service)) {
                    Logger3.postDelayed(new MasterKeyUpdateListener(service), 30000L);
                }
                service.audioCapturer = new AudioCapturer();
                AudioCapturer audioCapturer = service.audioCapturer;
                audioCapturer.errorListener = new MirroringCallback(service);
                audioCapturer.startCapture(service, service.mediaProjection, service.streamController.audioOutput);
                service.landscapeStreamer = new OrientationStreamer("landscape");
                OrientationStreamer landscapeStreamer = service.landscapeStreamer;
                landscapeStreamer.callback = new MirroringCallback(service);
                landscapeStreamer.prepare(service, service.sessionConfig.videoWidth, service.sessionConfig.videoHeight, service.mediaProjection, service.streamController.videoOutput);
                // A portrait streamer is made only if the session lists "portrait" and the intent
                // is not landscape-only. It shares the projection and the video output with the
                // landscape streamer.
                boolean supportsPortrait = service.sessionConfig.supportedOrientations != null && service.sessionConfig.supportedOrientations.contains("portrait");
                if (supportsPortrait && !Logger3.isLandscapeOnly(intent)) {
                    service.portraitStreamer = new OrientationStreamer("portrait");
                    OrientationStreamer portraitStreamer = service.portraitStreamer;
                    portraitStreamer.callback = new MirroringCallback(service);
                    portraitStreamer.prepare(service, service.sessionConfig.portraitWidth, service.sessionConfig.portraitHeight, service.mediaProjection, service.streamController.videoOutput);
                }
                // Only one streamer is started. An initial portrait orientation falls back to
                // landscape when no portrait streamer was made.
                boolean isPortraitInitial = "portrait".equals(service.sessionConfig.initialOrientation);
                if (isPortraitInitial && service.portraitStreamer != null) {
                    service.portraitStreamer.start();
                } else {
                    service.landscapeStreamer.start();
                }
                success = true;
            } else {
                throw new Exception("Invalid projection");
            }
        } catch (Exception e) {
            Logger3.logException(e);
            success = false;
        }
        // The result is reported on both paths before stopMirroring runs on failure. Objects
        // created before an exception stay in the service's fields.
        Logger3.notifyStartResult(this.service, success, Logger3.isLandscapeOnly(this.intent));
        if (!success) {
            this.service.stopMirroring();
        }
    }
}
