/*
 * Passes each Wi-Fi flag change from DeviceViewModel to the fragment. On true it reads the network
 * name from the view model at delivery time and hands it over; on false it tells the fragment
 * Wi-Fi is gone.
 */
package unnamed;

import androidx.lifecycle.Observer;

/** Shows each Wi-Fi change of the {@link DeviceViewModel} on the device tab. */
public class DeviceStateObserver implements Observer<Boolean> {
    public final ConnectToTvFragment fragment;
    public final DeviceViewModel viewModel;

    public DeviceStateObserver(ConnectToTvFragment fragment, DeviceViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Boolean wifiOn) {
        if (wifiOn) {
            fragment.onWifiConnected(viewModel.getWifiName());
        } else {
            fragment.onWifiDisconnected();
        }
    }
}
