// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): encoding the screen in one orientation.
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.lge.lgcast.common.transfer.RTPStreamer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the projected screen in one orientation (H.264 at the streamer's video rate) and hands
 * each encoded frame to the video output, which gives it to the streamer.
 */
public class OrientationStreamer {
    public final String name;
    public MirroringCallback callback;
    public MediaCodec encoder;
    public VirtualDisplay display;
    private WorkerThread output;
    private volatile Thread drain;
    private MediaProjection projection;
    private final MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            callback.onFailure();
        }
    };

    public OrientationStreamer(String name) {
        this.name = name;
    }

    public void prepare(Context context, int width, int height, MediaProjection projection, WorkerThread output) throws IOException {
        this.output = output;
        VideoConfig video = RTPStreamer.a.videoConfig;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, video.bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, video.frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // A projection the user or the system stops ends mirroring.
        this.projection = projection;
        projection.registerCallback(projectionCallback, new Handler(Looper.getMainLooper()));
        display = projection.createVirtualDisplay("LGCast " + name, width, height,
                context.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                encoder.createInputSurface(), null, null);
    }

    /** Starts the encoder and a thread that drains its frames until release(). */
    public void start() {
        encoder.start();
        drain = new Thread(this::drain, "LGCast " + name);
        drain.start();
    }

    private void drain() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (drain == Thread.currentThread()) {
                int index = encoder.dequeueOutputBuffer(info, 10000);
                if (index < 0) {
                    continue;
                }
                ByteBuffer buffer = encoder.getOutputBuffer(index);
                byte[] frame = new byte[info.size];
                buffer.position(info.offset);
                buffer.get(frame);
                encoder.releaseOutputBuffer(index, false);
                long timestamp = info.presentationTimeUs;
                Handler handler = output.handler;
                if (handler != null) {
                    handler.post(() -> RTPStreamer.a.send(0, timestamp, frame));
                }
            }
        } catch (RuntimeException e) {
            if (drain != null) {
                Logger3.logException(e);
                callback.onFailure();
            }
        }
    }

    /** Stops encoding and drops the virtual display. */
    public void release() {
        Thread thread = drain;
        drain = null;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (projection != null) {
            projection.unregisterCallback(projectionCallback);
        }
        if (display != null) {
            display.release();
        }
        if (encoder != null) {
            if (thread != null) {
                encoder.stop();
            }
            encoder.release();
        }
    }
}
