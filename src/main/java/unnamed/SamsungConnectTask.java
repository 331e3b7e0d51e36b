/*
 * Reads the connected TV's address when it runs, not when it is built, and passes it with the
 * fragment's connectCallback to ConnectManager.connect, which reports back through that callback.
 */
package unnamed;

import com.connectsdk.DeviceConnectController;
import com.ralteza.screenmirroring.remotetv.videocast.fragment.RemoteFragment;

/**
 * Connects the Samsung remote to the connected TV's address, off the main thread; the remote
 * screen's callback hears the result (and refreshes the app list).
 */
public final class SamsungConnectTask implements Runnable {
    public final RemoteFragment fragment;

    public SamsungConnectTask(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConnectManager.getInstance().connect(DeviceConnectController.getInstance().getIpAddress(), fragment.connectCallback);
    }
}
