// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): opening the remote camera's capture.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.lge.lgcast.remotecamera.service.RemoteCameraService;

import java.util.Arrays;

/** Once the camera opens, repeats a preview request into the preview surface and the JPEG reader. */
public class CameraOpenCallback extends CameraDevice.StateCallback {
    public final RemoteCameraService service;
    public final Surface previewSurface;
    public final int jpegQuality;

    public CameraOpenCallback(RemoteCameraService service, Surface previewSurface, int jpegQuality) {
        this.service = service;
        this.previewSurface = previewSurface;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        service.camera = camera;
        Surface frames = service.imageReader.getSurface();
        try {
            camera.createCaptureSession(Arrays.asList(previewSurface, frames), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        request.addTarget(previewSurface);
                        request.addTarget(frames);
                        session.setRepeatingRequest(request.build(), null, service.cameraHandler);
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Logger3.warn("camera session failed");
                }
            }, service.cameraHandler);
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        camera.close();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Logger3.log(6, "camera error " + error);
        camera.close();
    }
}
