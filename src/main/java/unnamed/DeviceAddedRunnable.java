/*
 * Posted with one found TV, run first checks that the fragment is still usable, then filters by
 * address, then adds the row and switches the status views.
 */
package unnamed;

import com.connectsdk.device.ConnectableDevice;

/**
 * Adds a TV discovery found to the device tab's list, on the main thread. A TV already listed
 * under the same address is not added twice. The list is then shown in place of the Wi-Fi panel.
 */
public class DeviceAddedRunnable implements Runnable {
    public final ConnectToTvFragment fragment;
    public final ConnectableDevice device;

    public DeviceAddedRunnable(ConnectToTvFragment fragment, ConnectableDevice device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void run() {
        DeviceListAdapter adapter = fragment.deviceAdapter;
        // A null adapter or binding means the fragment's views are gone or not built yet, so the
        // device is dropped.
        if (adapter == null || fragment.binding == null) {
            return;
        }
        for (ConnectableDevice listed : adapter.items) {
            // Duplicates are judged by IP address alone, so a second entry at the same address is
            // ignored even if its other details differ.
            if (listed.getIpAddress().equals(device.getIpAddress())) {
                return;
            }
        }
        adapter.addAndNotify(device, true);
        fragment.wifiConnecting = true;
        fragment.updateStatusViews(fragment.wifiConnected, true);
    }
}
