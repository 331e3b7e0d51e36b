/*
 * Tears down a screen stream in a fixed order. The image generator stops first so that no new
 * frames arrive, and then the projection is released and the open MJPEG responses are closed.
 * Last, the shared streaming flag is cleared and, for a service already in the foreground, the
 * notification goes back to the ready one.
 */
package unnamed;

import android.media.projection.MediaProjection;

import com.ralteza.screenmirroring.remotetv.videocast.activity.MainApplication;
import com.ralteza.screenmirroring.remotetv.videocast.castservice.service.ForegroundService;

/**
 * Ends a screen stream: stops the capture, gives the projection back, ends the browsers' streams,
 * clears the active flag and puts the "ready" notification back. The service runs it on its main handler.
 */
public class StopStreamingTask implements Runnable {
    private final ForegroundService service;

    public StopStreamingTask(ForegroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The generator is null when no capture was started.
        if (service.imageGenerator != null) {
            service.imageGenerator.stop();
        }
        MediaProjection projection = service.mediaProjection;
        if (projection != null) {
            // The callback goes first, so this stop does not queue another stop task.
            projection.unregisterCallback(service.projectionCallback);
            projection.stop();
            // A new stream needs a new grant.
            service.mediaProjection = null;
        }
        // Without a stream controller, there are no browsers to tell.
        StreamController controller = service.httpServer.streamController;
        if (controller != null) {
            // Browsers watching the stream see it end.
            controller.endStreams();
        }
        MainApplication.state.streamingActive = false;
        // startForeground is called again only on a service that is already in the foreground,
        // where it swaps the shown notification.
        if (service.foregroundStarted) {
            service.startForeground(ForegroundService.NOTIFICATION_READY, service.buildReadyNotification());
        }
    }
}
