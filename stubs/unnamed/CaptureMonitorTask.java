// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): counting captured audio in test mode.
package unnamed;

/** Logs once a second how many audio blocks were captured (test mode). */
public final class CaptureMonitorTask implements Runnable {
    public final AudioCapturer capturer;

    public CaptureMonitorTask(AudioCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public void run() {
        Logger3.debug("audio %d blocks/s", capturer.activeCount.getAndSet(0));
    }
}
