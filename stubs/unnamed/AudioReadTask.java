// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): reading the captured audio.
package unnamed;

import android.os.Handler;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/** Reads the captured PCM while capture runs and hands each block to the audio process thread. */
public final class AudioReadTask implements Runnable {
    public final AudioCapturer capturer;
    public final CountDownLatch latch;

    public AudioReadTask(AudioCapturer capturer, CountDownLatch latch) {
        this.capturer = capturer;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
        byte[] buffer = new byte[2048];
        while (capturer.state.get() != 0) {
            int read = capturer.audioRecord.read(buffer, 0, buffer.length);
            if (read < 0) {
                break;
            }
            Handler process = capturer.processThread != null ? capturer.processThread.handler : null;
            if (read > 0 && process != null) {
                process.obtainMessage(0, Arrays.copyOf(buffer, read)).sendToTarget();
                capturer.activeCount.incrementAndGet();
            }
        }
    }
}
