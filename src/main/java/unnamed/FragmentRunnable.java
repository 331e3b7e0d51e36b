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
        RemoteFragment remoteFragment = this.fragment;
        // Throws before connect is reached if the fragment is null.
        Objects.requireNonNull(remoteFragment);
        SonyConnectionManager.getInstance().listener = remoteFragment.sonyListener;
        SonyConnectionManager.getInstance().connect(null, remoteFragment.deviceId);
    }
}
