/*
 * Connects SonyConnectionManager to the current TV's address using the fragment's context, then
 * reports the connected flag to the tab's device listener.
 */
package unnamed;

import com.connectsdk.DeviceConnectController;

/**
 * Connects the Sony link for the channel tab, off the main thread, and tells the tab's listener
 * whether it got in.
 */
public final class AppStoreLoadTask implements Runnable {
    public final ChannelListFragment fragment;

    public AppStoreLoadTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SonyConnectionManager manager = SonyConnectionManager.getInstance();
        manager.connect(fragment.context, DeviceConnectController.getInstance().getIpAddress());
        // connected is read straight after connect returns, so the listener gets whatever state
        // connect has left.
        fragment.deviceListener.onStatusResult(manager.connected);
    }
}
