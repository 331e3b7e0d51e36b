package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.ActionViewModel;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * The base of the app's screens (cast, search, pick, remote): keeps the host activity, posts work
 * to the main thread while the fragment lives, sets visibility only on change, and runs an
 * {@link ActionCallback} through {@link #performAction}.
 */
public class BaseFragment3 extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public final View.OnClickListener clickListener = DefaultClickListener.INSTANCE;
    public volatile Handler handler;
    public FragmentActivity hostActivity;
    public Context context;
    public final Object lock = new Object();

    public boolean destroyed;
    /** The process-wide values the screens hand to one another (picked photos, video links). */
    public ActionViewModel actionViewModel;

    /**
     * Double-checked lazy creation. The volatile field makes a fully built Handler visible to
     * other threads, and the lock ensures only one is created.
     */
    public void postToMainThread(Runnable runnable) {
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Each runnable is wrapped in a MainThreadTask before posting.
        handler.post(new MainThreadTask(this, runnable));
    }

    /**
     * The call is skipped when visibility is unchanged. Any Throwable from setVisibility is
     * swallowed and never reaches the caller.
     */
    public void setVisibilityIfChanged(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            try {
                view.setVisibility(visibility);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Runs the action while the host activity is alive. The network is the one whose ad came
     * before the action; no ad is shown here, so it is {@link AdNetwork#NONE}.
     */
    public void performAction(ActionCallback callback) {
        if (callback != null && ComponentActivity.Api19Impl.Z0(hostActivity)) {
            callback.onAction(AdNetwork.NONE);
        }
    }

    /** The connected TV's volume control as of the last {@link #refreshState}; null without one. */
    public VolumeControl volumeControl;

    /** Takes the connected TV's controls afresh, such as after the connect screen. */
    public void refreshState() {
        ConnectableDevice device = connectedDevice();
        volumeControl = device == null ? null : device.getCapability(VolumeControl.class);
    }

    /** Whether the connected TV offers the Connect SDK capability, e.g. "MediaControl.Seek". */
    public boolean hasCapability(String capability) {
        ConnectableDevice device = connectedDevice();
        return device != null && device.hasCapability(capability);
    }

    /** Has the connected TV play the media; the listener hears the launch or the error. */
    public void playMedia(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        ConnectableDevice device = connectedDevice();
        MediaPlayer player = device == null ? null : device.getCapability(MediaPlayer.class);
        if (player == null) {
            listener.onError(new ServiceCommandError("No TV to play on"));
        } else {
            player.playMedia(mediaInfo, false, listener);
        }
    }

    private static ConnectableDevice connectedDevice() {
        DeviceConnectController controller = DeviceConnectController.getInstance();
        return controller.isConnected() ? controller.getConnectableDevice() : null;
    }

    /** Leaves the screen as the back key does. */
    public void goBack() {
        hostActivity.onBackPressed();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hostActivity = getActivity();
        actionViewModel = new ViewModelProvider(hostActivity).get(ActionViewModel.class);
        context = getContext();
    }

    /** Tells the user that no TV is connected, so a remote key went nowhere. */
    public void showNotConnected() {
        ComponentActivity.Api19Impl.l2(context, com.miracast.screen.mirroring.remote.casttotv.R.string.error_disconnect);
    }

    /** The remotes call this on each key press while a TV is connected; nothing here needs it yet. */
    public void onRemoteKeyPressed() {
    }

    @Override
    public void onDestroy() {
        // The flag is set before super.onDestroy and cleared again on every onResume.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        destroyed = false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The root view gets the shared listener, not this fragment's onClick.
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /** Leaves the screen: the host activity goes back as if the back key were pressed. */
    public void navigateBack() {
        if (ComponentActivity.Api19Impl.Z0(hostActivity)) {
            hostActivity.onBackPressed();
        }
    }

    /** A screen that can ask for a TV connection (the remote's connect button). */
    public interface ConnectListener {
        void onConnectRequested();
    }

    /**
     * An action a screen runs through {@link #performAction}, such as opening the connect screen.
     * Inner, so implementations pass their fragment with {@code fragment.super()}.
     */
    public abstract class ActionCallback {
        public abstract void onAction(AdNetwork network);
    }
}
