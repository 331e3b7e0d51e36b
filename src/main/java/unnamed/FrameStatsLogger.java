/*
 * Runnable that reads and zeroes the service's frame, byte and encoding-time counters with one
 * atomic getAndSet each. It then logs the frame count, a bit count scaled by binary unit steps,
 * and the mean encoding time per frame.
 */
package unnamed;

import com.lge.lgcast.remotecamera.service.RemoteCameraService;

import java.util.Locale;

/**
 * Logs frame, bit-rate and encoding-time statistics and resets the counters.
 */
public final class FrameStatsLogger implements Runnable {
    public final RemoteCameraService service;

    public FrameStatsLogger(final RemoteCameraService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        final int frames = service.frameCounter.getAndSet(0);
        // Multiplying bytes by 8 gives bits in int arithmetic, so byte counts above
        // Integer.MAX_VALUE / 8 wrap around.
        final int bits = service.byteCounter.getAndSet(0) * 8;
        final int duration = service.encodingTimeCounter.getAndSet(0);
        int framesPerSecond = frames;
        long bitsTotal = bits;
        // Zero frames gives an average of 0 instead of dividing by zero; for example, 30 frames
        // over a duration of 600 averages 20.
        int averageEncodingTime = frames != 0 ? duration / frames : 0;
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = Integer.valueOf(framesPerSecond);
        float bitsPerSecond = bitsTotal;
        float bits2 = bitsPerSecond / 1024.0F;
        float bits3 = bitsPerSecond / 1048576.0F;
        float bits4 = bitsPerSecond / 1.0737418E9F;
        String str2;
        // This picks the largest unit whose scaled value is at least 1. For example, 3,000,000
        // bits gives bits4 about 0.003 and bits3 about 2.86, so the second branch is taken.
        if ((int)bits4 > 0) {
            str2 = String.format(Locale.US, "", bits4);
        } else if ((int)bits3 > 0) {
            str2 = String.format(Locale.US, "", bits3);
        } else if ((int)bits2 > 0) {
            str2 = String.format(Locale.US, "", bits2);
        } else {
            str2 = String.format(Locale.US, "", bitsTotal);
        }
        arrayOfObject[1] = str2;
        arrayOfObject[2] = Integer.valueOf(averageEncodingTime);
        // The three array slots fill the %d, %s and %d placeholders in that order.
        AppUtils.warn("%d frames/s, %sbits/s, encoding time=%d", arrayOfObject);
    }
}
