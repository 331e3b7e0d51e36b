// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): watching the running stream.
package unnamed;

/** Logs once a second how many frames the streamer has taken, until the streamer stops. */
public final class StreamWatchTask implements Runnable {
    public final RtpStreamController controller;

    public StreamWatchTask(RtpStreamController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        while (controller.streamer.started) {
            AppUtils.logf("streamed %d frames", controller.streamer.frames.size());
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
        AppUtils.log("stream stopped");
    }
}
