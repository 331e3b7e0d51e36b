// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): handing captured audio to the stream.
package unnamed;

import android.os.Handler;

import com.lge.lgcast.common.transfer.RTPStreamer;

import java.util.concurrent.CountDownLatch;

/** Runs the audio process thread: each PCM block goes to the audio output, which gives it to the streamer. */
public final class AudioProcessTask implements Runnable {
    public final AudioCapturer capturer;
    public final CountDownLatch latch;

    public AudioProcessTask(AudioCapturer capturer, CountDownLatch latch) {
        this.capturer = capturer;
        this.latch = latch;
    }

    @Override
    public void run() {
        capturer.processThread = new WorkerThread("AudioProcess Handler");
        latch.countDown();
        capturer.processThread.attachToThread(Thread.currentThread(), message -> {
            byte[] pcm = (byte[]) message.obj;
            long timestamp = System.nanoTime() / 1000;
            Handler output = capturer.outputThread.handler;
            if (output != null) {
                output.post(() -> RTPStreamer.a.send(1, timestamp, pcm));
            }
        });
    }
}
