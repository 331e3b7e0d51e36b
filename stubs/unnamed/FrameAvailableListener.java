// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): encoding camera frames for the PC player.
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.ImageReader;

import com.lge.lgcast.remotecamera.service.RemoteCameraService;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Turns each camera frame (YUV 4:2:0) into a JPEG of the set quality and hands it to the streamer as video. */
public class FrameAvailableListener implements ImageReader.OnImageAvailableListener {
    public final RemoteCameraService service;
    public final int jpegQuality;

    public FrameAvailableListener(RemoteCameraService service, int jpegQuality) {
        this.service = service;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        service.capturedFrames.incrementAndGet();
        long start = System.currentTimeMillis();
        int width = image.getWidth();
        int height = image.getHeight();
        long timestamp = image.getTimestamp() / 1000;
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 keeps V then U, interleaved, after the Y plane.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        image.close();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), jpegQuality, jpeg);
        service.encodedFrames.incrementAndGet();
        service.encodingTimeCounter.addAndGet((int) (System.currentTimeMillis() - start));
        service.frameCounter.incrementAndGet();
        service.byteCounter.addAndGet(jpeg.size());
        RemoteCameraService.controller.streamer.send(0, timestamp, jpeg.toByteArray());
        service.sentFrames.incrementAndGet();
    }

    /** Copies a plane's samples to out from offset on, step bytes apart. */
    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[offset] = buffer.get(row * plane.getRowStride() + col * plane.getPixelStride());
                offset += step;
            }
        }
    }
}
