package unnamed;

import com.ralteza.screenmirroring.remotetv.videocast.fragment.RemoteFragment;

import java.util.Objects;

/**
 * Connects the Sony manager to the fragment's saved TV (deviceId, its address) when run, reporting
 * to the fragment's Sony listener.
 */
public final class FragmentRunnable implements Runnable {
    public final RemoteFragment fragment;

    public FragmentRunnable(RemoteFragment remoteFragment) {
        this.fragment = remoteFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Throws before connect is reached if the fragment is null.
        Objects.requireNonNull(fragment);
        SonyConnectionManager.getInstance().listener = fragment.sonyListener;
        SonyConnectionManager.getInstance().connect(null, fragment.deviceId);
    }
}
