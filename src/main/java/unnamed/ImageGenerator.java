/*
 * Converts screen images into JPEG frames for the stream. The virtual display draws into
 * imageReader. The listener then copies the newest image into a Bitmap, applies the matrix and
 * passes the result to sendFrame. sendFrame compresses it and hands the bytes to the running
 * service's stream controller. stop tears down under the same lock, so it never runs while an
 * image is being converted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.os.HandlerThread;

import com.ralteza.screenmirroring.remotetv.videocast.castservice.service.ForegroundService;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns the screen capture into JPEG frames. The service points a virtual display of the
 * projection at {@link #imageReader}; each image that arrives becomes a Bitmap, then a JPEG that
 * goes to the web server's stream.
 */
public class ImageGenerator {
    public static final String TAG = "ImageGenerator";
    private static final int JPEG_QUALITY = 80;

    /** Held while the capture is set up, torn down, or an image is turned into a frame. */
    public final Object lock = new Object();
    public final AtomicBoolean running = new AtomicBoolean();
    public HandlerThread thread;
    public ImageReader imageReader;
    public VirtualDisplay virtualDisplay;

    /** Ends the capture: releases the display and the reader and stops the thread. */
    public void stop() {
        synchronized (lock) {
            // getAndSet lets only the first stop release the resources; any later stop returns at
            // once.
            if (!running.getAndSet(false)) {
                return;
            }
            virtualDisplay.release();
            virtualDisplay = null;
            imageReader.close();
            imageReader = null;
            thread.quit();
            thread = null;
        }
    }

    /** Compresses a frame to JPEG and hands it to the running service's stream. */
    public static void sendFrame(Bitmap frame) {
        // The instance is read once into a local, so it cannot turn null between the check and its
        // use.
        ForegroundService service = ForegroundService.instance;
        if (service == null) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
        StreamController controller = service.httpServer.streamController;
        if (controller != null) {
            controller.sendFrame(jpeg.toByteArray());
        }
    }

    /** Makes a frame of each image the virtual display draws; the matrix is applied to the frame. */
    public class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        private final Matrix matrix;

        public ImageAvailableListener(Matrix matrix) {
            this.matrix = matrix;
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            synchronized (lock) {
                // acquireLatestImage drops older queued images and keeps only the newest, so a
                // slow conversion skips frames instead of falling behind. A null result means no
                // image was ready.
                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                Bitmap frame;
                try {
                    Image.Plane plane = image.getPlanes()[0];
                    ByteBuffer pixels = plane.getBuffer();
                    // A row may be padded past the image's width.
                    int rowWidth = plane.getRowStride() / plane.getPixelStride();
                    Bitmap rows = Bitmap.createBitmap(rowWidth, image.getHeight(), Bitmap.Config.ARGB_8888);
                    rows.copyPixelsFromBuffer(pixels);
                    frame = Bitmap.createBitmap(rows, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
                } finally {
                    // The image is closed in finally so the reader gets its buffer back even if
                    // the copy throws. Images left open use up the reader's limit and stop new
                    // images from arriving.
                    image.close();
                }
                sendFrame(frame);
            }
        }
    }
}
