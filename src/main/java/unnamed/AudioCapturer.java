/*
 * Captures other apps' media playback audio through a media projection, as 16-bit stereo PCM at 48
 * kHz. startCapture marks the state as starting and checks the platform level and arguments. It
 * then builds and starts an AudioRecord, launches a read task and a process task that share a
 * latch, and blocks until the latch opens before marking the state as started. Any failure is
 * logged, reported to errorListener when one is set, and resets the state to idle.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Build;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioCapturer {
    public MirroringCallback errorListener;
    public AudioRecord audioRecord;
    public WorkerThread processThread;
    public WorkerThread outputThread;
    public Timer timer;
    public AtomicInteger activeCount;

    /**
     * startCapture sets this to 1 on entry, to 2 once the latch opens, and back to 0 on any
     * exception.
     */
    public AtomicInteger state = new AtomicInteger(0); // 0 = idle, 1 = starting, 2 = started

    public final void startCapture(Context context, MediaProjection mediaProjection, WorkerThread audioOutput) {
        Logger3.debug("startCapture");
        state.set(1);
        try {
            // Playback capture needs API 29; on older levels the exception path reports failure
            // and resets the state.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                throw new Exception("Invalid version - Higher version than Android 10 is required.");
            }

            if (mediaProjection == null || audioOutput == null) {
                throw new Exception("Invalid arguments");
            }

            activeCount = new AtomicInteger(0);
            // The monitor timer exists only in test mode; otherwise timer is left null.
            timer = TestModeManager.getInstance().isTestMode(context) ? Logger3.schedule(
                    new CaptureMonitorTask(this),
                    1000, 1000
            ) : null;

            outputThread = audioOutput;

            AudioPlaybackCaptureConfiguration.Builder configBuilder = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                    .addMatchingUsage(AudioAttributes.USAGE_MEDIA);

            AudioFormat.Builder formatBuilder = new AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_IN_STEREO)
                    .setSampleRate(48000);

            // A 2048-byte buffer at 4 bytes per stereo 16-bit frame holds 512 frames, about 10.7
            // ms at 48 kHz.
            audioRecord = new AudioRecord.Builder()
                    .setBufferSizeInBytes(1024 * 2)
                    .setAudioPlaybackCaptureConfig(configBuilder.build())
                    .setAudioFormat(formatBuilder.build())
                    .build();

            audioRecord.startRecording();
            // await returns only after the count of 2 reaches zero, and both tasks below receive
            // the latch. If neither counts down, this thread blocks indefinitely and the state
            // stays 1.
            CountDownLatch latch = new CountDownLatch(2);

            AppUtils.runAsync(new AudioReadTask(this, latch));
            AppUtils.runAsync(new AudioProcessTask(this, latch));
            latch.await();

            state.set(2);
        } catch (Exception e) {
            // This also catches an InterruptedException from await, so an interrupted start is
            // reported as a failure too.
            Logger3.logException(e);
            MirroringCallback mirroringCallback = errorListener;
            if (mirroringCallback != null) {
                mirroringCallback.onFailure();
            }
            state.set(0);
        }
    }
}
