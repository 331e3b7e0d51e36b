package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.lge.lgcast.remotecamera.service.RemoteCameraService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class RemoteCameraCommandRunnable implements Runnable {
    public final RemoteCameraService service;
    public final String action;
    public final Intent intent;

    public RemoteCameraCommandRunnable(RemoteCameraService service, String action, Intent intent) {
        this.service = service;
        this.action = action;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(service);

        if ("RemoteCameraServiceIF:ACTION_REQUEST_START".equals(action)) {
            Logger3.trace("startRemoteCamera");

            if ("0.0.0.0".equals(PreferenceManager.getDefaultSharedPreferences(service).getString("RC_KEY_PC_IP_ADDRESS", "0.0.0.0"))) {
                Object[] formatArgs = new Object[0];
                // Toasts need a looper thread, so when this runs off the main thread the same
                // message, arguments and duration are posted to the main looper through
                // ToastRunnable. A duration of 0 is Toast.LENGTH_SHORT.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Toast.makeText(service, Logger3.format("PC의 IP 주소를 입력하세요.", formatArgs), 0).show();
                } else {
                    new Handler(Looper.getMainLooper()).post(new ToastRunnable(service, "PC의 IP 주소를 입력하세요.", formatArgs, 0));
                }
                // The service stops right after the toast is queued, without opening the camera.
                service.stopSelf();

            } else {

                // This is null when the intent carries no preview surface extra, and the start is
                // then rejected below.
                Surface previewSurface = intent.getParcelableExtra("RemoteCameraServiceIF:EXTRA_PREVIEW_SURFACE");

                Logger3.trace("openCamera");

                try {

                    String cameraId;

                    // From here on, every Exception, including these two, is logged by the outer
                    // catch, which releases what was opened and stops the service.
                    if (previewSurface == null) {
                        throw new Exception("Invalid arguments");
                    } else if (ContextCompat.checkSelfPermission(service, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        throw new Exception("No camera permission");
                    } else {
                        // The resolution text is split at "x" and blank pieces are dropped.
                        // Example: the default "640x480" gives ["640", "480"], so the width is 640
                        // and the height is 480. A piece that does not parse as an int becomes -1.
                        // Text that yields fewer than two pieces throws IndexOutOfBoundsException
                        // at get, which ends in the outer catch.
                        String sizeText = PreferenceManager.getDefaultSharedPreferences(service).getString("RC_KEY_CAMERA_RESOLUTION", "640x480");
                        ArrayList cameraSizeList = new ArrayList();


                        if (sizeText != null) {
                            cameraSizeList = new ArrayList();
                            String[] cameIdList = sizeText.split("x");

                            if (cameIdList != null) {
                                for (String id : cameIdList) {
                                    String trimmedId = id.trim();
                                    if (trimmedId != null && trimmedId.length() != 0) {
                                        cameraSizeList.add(id.trim());
                                    }
                                }
                            }
                        }
                        int width;
                        String localCameraSize = (String) cameraSizeList.get(0);
                        if (localCameraSize != null) {
                            try {
                                width = Integer.parseInt(localCameraSize);

                            } catch (Exception e) {
                                e.printStackTrace();
                                width = -1;

                            }
                        } else {
                            width = -1;
                        }
                        localCameraSize = (String) cameraSizeList.get(1);
                        int height;
                        if (localCameraSize != null) {
                            try {
                                height = Integer.parseInt(localCameraSize);

                            } catch (Exception e) {
                                e.printStackTrace();
                                height = -1;

                            }
                        } else {
                            height = -1;
                        }
                        // Size keeps the values as parsed, including -1 for an unparsable piece.
                        // The same width and height feed the log, VideoConfig and ImageReader.
                        Size size = new Size(width, height);

                        String points = PreferenceManager.getDefaultSharedPreferences(service).getString("RC_KEY_JPEG_QUALITY","60");
                        // The quality and both ports go through Integer.parseInt, so a non-numeric
                        // preference throws NumberFormatException and the start ends in the outer
                        // catch.
                        int jpgQuality = Integer.parseInt(points);

                        String pcIpAddress = PreferenceManager.getDefaultSharedPreferences(service).getString("RC_KEY_PC_IP_ADDRESS","0.0.0.0");

                        String videoport = PreferenceManager.getDefaultSharedPreferences(service).getString("RC_KEY_PC_VIDEO_PORT","5000");
                        int port = Integer.parseInt(videoport);

                        String audioPort = PreferenceManager.getDefaultSharedPreferences(service).getString("RC_KEY_PC_AUDIO_PORT","5002");
                        int audioPorts = Integer.parseInt(audioPort);

                        Logger3.info("");
                        Logger3.info("=============================");
                        Logger3.info("Camera Resolution: %d x %d", size.getWidth(), size.getHeight());
                        Logger3.info("JPEG Quality: " + jpgQuality);
                        Logger3.info("PC IP Address: " + pcIpAddress);
                        Logger3.info("PC Video Port: " + port);
                        Logger3.info("PC Audio Port: " + audioPorts);
                        Logger3.info("=============================");
                        Logger3.info("");

                        int width2;
                        int height2;
                        width2 = size.getWidth();
                        height2 = size.getHeight();


                        // VideoConfig takes the camera size, a frame rate of 30 and a fixed bit
                        // rate. Format 4 here and audio format 1 below are passed as given.
                        VideoConfig config2 = new VideoConfig();
                        config2.format = 4;
                        config2.lowLatency = false;
                        // One YUV 4:2:0 frame takes width * height * 1.5 bytes
                        config2.bufferSize = (int) (width2 * height2 * 1.5);
                        config2.width = width2;
                        config2.height = height2;
                        config2.frameRate = 30;
                        config2.bitRate = 4194304;


                        // Audio is mono at 44100 Hz, with low latency turned off.
                        AudioConfig config3 = new AudioConfig();
                        config3.format = 1;
                        config3.sampleRate = 44100;
                        config3.channelCount = 1;
                        config3.lowLatency = false;


                        DeviceProfile config = new DeviceProfile();
                        config.enabled = false;

                        RtpStreamController controller2 = new RtpStreamController();
                        // The controller is published in the static RemoteCameraService.controller
                        // and configured with the video config, the audio config and a disabled
                        // device profile before open runs. The long value and the two ports are
                        // passed to open as given.
                        RemoteCameraService.controller = controller2;
                        controller2.videoConfig = config2;
                        controller2.audioConfig = config3;
                        controller2.deviceProfile = config;
                        controller2.open(service, 1356955624L, pcIpAddress, port, audioPorts);

                        // Each start replaces the three counters with new zeroed AtomicIntegers
                        // before FrameStatsLogger is scheduled, so counts from an earlier start
                        // are not carried over.
                        service.capturedFrames = new AtomicInteger(0);
                        service.encodedFrames = new AtomicInteger(0);
                        service.sentFrames = new AtomicInteger(0);
                        service.statsTimer = Logger3.schedule(new FrameStatsLogger(service), 1000L, 1000L);

                        // At most 5 images can be acquired from the reader at once.
                        service.imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 5);
                        // Frames go to FrameAvailableListener, with the parsed JPEG quality, on
                        // cameraHandler. The reader exists before openCamera is called.
                        service.imageReader.setOnImageAvailableListener(new FrameAvailableListener(service, jpgQuality), service.cameraHandler);

                        // This stays null if no back-facing camera is found, or if the lookup
                        // throws CameraAccessException, which is only logged.
                        cameraId = null;
                        CameraManager cameraManager = (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
                        try {

                            if (cameraManager != null) {
                                // Use the first camera whose lens faces back (LENS_FACING == 1)
                                mainLabel:
                                for (String s : cameraManager.getCameraIdList()) {
                                    CameraCharacteristics cCharacteristics = cameraManager.getCameraCharacteristics(s);

                                    if (cCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                                        cameraId = s;
                                        break mainLabel;
                                    }
                                }

                            }
                        } catch (CameraAccessException e) {
                            Logger3.logException(e);
                        }

                        Logger3.info("cameraId=" + cameraId);
                        // CameraOpenCallback receives the preview surface and the JPEG quality,
                        // and camera events arrive on cameraHandler.
                        cameraManager.openCamera(cameraId, new CameraOpenCallback(service, previewSurface, jpgQuality), service.cameraHandler);
                    }
                } catch (Exception e) {
                    Logger3.logException(e);
                    service.stopCamera();
                    service.stopSelf();
                }
            }

        } else if ("RemoteCameraServiceIF:ACTION_REQUEST_STOP".equals(action)) {
            Logger3.trace("stopRemoteCamera");

            // This uses the same order as the failure path: release the camera first, then stop
            // the service.
            service.stopCamera();
            service.stopSelf();
        }
    }

}
