/*
 * While started, the tab subscribes for a sticky try-start message. When one arrives it removes
 * the message and launches the screen-capture consent. An OK result becomes a media projection
 * stored on the running service, followed by a posted stream-start message. onStart and onStop set
 * and clear the shown flag around the subscription.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MainApplication;
import com.ralteza.screenmirroring.remotetv.videocast.castservice.service.ForegroundService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The guide's "Web browser" tab. While it is shown it answers the service's try-start request
 * (the notification's Start): it asks the user to allow screen capture, hands the projection to
 * the service and posts the stream start.
 */
public class WebBrowserGuideFragment extends Fragment {
    /**
     * registerForActivityResult must run before the fragment is created, which this field
     * initializer guarantees.
     */
    private final ActivityResultLauncher<Intent> captureGrant =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCaptureResult);

    public WebBrowserGuideFragment() {
        super(R.layout.fragment_web_browser_guide);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The service opens the guide for a start request only while it is not shown.
        MainApplication.state.howToUseShown = true;
        // A try-start posted before the guide was up arrives here as a sticky event.
        MessageBus.get().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before clearing the flag, the reverse of the order in onStart.
        MessageBus.get().unregister(this);
        MainApplication.state.howToUseShown = false;
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ServiceMessage message) {
        // Other messages are ignored; delivery happens on the main thread.
        if ("MESSAGE_ACTION_STREAMING_TRY_START".equals(message.message)) {
            // Consumed, so the next Start finds no blocking status.
            MessageBus.get().removeStickyEvent(message);
            MediaProjectionManager manager =
                    (MediaProjectionManager) requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            captureGrant.launch(manager.createScreenCaptureIntent());
        }
    }

    private void onCaptureResult(ActivityResult result) {
        ForegroundService service = ForegroundService.instance;
        // If the prompt is declined or the service is no longer running, nothing is taken and the
        // stream is not started.
        if (service == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        // The projection is made from the same result code and data intent that the consent
        // returned.
        MediaProjection projection = service.projectionManager.getMediaProjection(result.getResultCode(), result.getData());
        if (projection != null) {
            service.mediaProjection = projection;
            // The start is posted only after the projection is stored on the service.
            MessageBus.get().post(new ServiceMessage("MESSAGE_ACTION_STREAMING_START"));
        }
    }
}
