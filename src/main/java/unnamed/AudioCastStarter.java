package unnamed;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class AudioCastStarter implements Runnable {
    public final RtpStreamController streamingConfig;
    public final CountDownLatch latch;

    public AudioCastStarter(RtpStreamController streamingConfig, CountDownLatch latch) {
        this.streamingConfig = streamingConfig;
        this.latch = latch;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(streamingConfig);
        Logger3.info("executeAudioCast");
        // -16 equals Process.THREAD_PRIORITY_AUDIO.
        Process.setThreadPriority(-16);
        streamingConfig.workerThread = new WorkerThread("AudioCast Handler");
        // The latch is released after workerThread is assigned but before attaching, so waiters
        // never see it null.
        latch.countDown();
        streamingConfig.workerThread.attachToThread(Thread.currentThread(), new ServiceMessageHandler(streamingConfig));
        Logger3.w("executeAudioCast completed");
    }
}
