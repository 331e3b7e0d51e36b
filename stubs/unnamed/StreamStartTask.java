// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): starting the stream's threads.
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Starts the output threads and the AudioCast thread of an opened stream. */
public final class StreamStartTask implements Runnable {
    public final RtpStreamController controller;

    public StreamStartTask(RtpStreamController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.audioOutput.launch();
        controller.videoOutput.launch();
        CountDownLatch latch = new CountDownLatch(1);
        AppUtils.runAsync(new AudioCastStarter(controller, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        AppUtils.log("stream started");
    }
}
