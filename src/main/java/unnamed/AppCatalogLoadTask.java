/*
 * Connects ConnectManager to the current TV's IP address and passes the fragment's pairing
 * listener, so the result comes back to the channel tab.
 */
package unnamed;

import com.connectsdk.DeviceConnectController;

/**
 * Connects the Samsung link for the channel tab, off the main thread; the tab's pairing listener
 * hears the result.
 */
public final class AppCatalogLoadTask implements Runnable {
    public final ChannelListFragment fragment;

    public AppCatalogLoadTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The address is read when the task runs, not when it is made, so it follows whichever TV
        // is current at that moment.
        ConnectManager.getInstance().connect(DeviceConnectController.getInstance().getIpAddress(),
                fragment.pairingListener);
    }
}
