/*
 * Starts the audio-cast worker on the current thread: it raises the thread to audio priority,
 * creates the controller's WorkerThread, releases the latch, then attaches the worker with a
 * ServiceMessageHandler for the controller.
 */
package unnamed;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class AudioCastStarter implements Runnable {
    public final RtpStreamController controller;
    public final CountDownLatch latch;

    public AudioCastStarter(RtpStreamController controller, CountDownLatch latch) {
        this.controller = controller;
        this.latch = latch;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(controller);
        Logger3.info("executeAudioCast");
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
        controller.workerThread = new WorkerThread("AudioCast Handler");
        // Counting down after the assignment makes the new workerThread visible to any thread
        // returning from latch.await().
        latch.countDown();
        controller.workerThread.attachToThread(Thread.currentThread(), new ServiceMessageHandler(controller));
        Logger3.w("executeAudioCast completed");
    }
}
