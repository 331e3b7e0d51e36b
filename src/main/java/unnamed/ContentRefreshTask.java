package unnamed;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * Shows the progress bar, then picks the adapter and app source for the connected device type. Any
 * failure ends in the empty state.
 */
public final class ContentRefreshTask implements Runnable {
    public final ChannelListFragment controller;

    public ContentRefreshTask(ChannelListFragment fragment) {
        this.controller = fragment;
    }

    public final void run() {
        ChannelListFragment fragment = this.controller;
        // Uses the View.VISIBLE (0) and View.GONE (8) values. The progress bar stays visible until
        // a listener or the preset branch hides it.
        fragment.setVisibility(fragment.binding.progressBar, 0);
        fragment.setVisibility(fragment.binding.emptyView.root, 8);
        try {
            // The adapter and the source of the app list depend on the connected device type
            int deviceType = DeviceUtils.getDeviceType();
            if (deviceType == 2) {
                fragment.binding.recyclerView.setAdapter(fragment.appListAdapter);
                AppListProvider.getInstance().requestApps(fragment.appListListener);
            } else if (deviceType == 1) {
                fragment.binding.recyclerView.setAdapter(fragment.launcherAdapter);
                LauncherAppProvider provider = LauncherAppProvider.getInstance();
                Launcher.AppListListener listener = fragment.launcherListener;
                ConnectableDevice connectableDevice = DeviceConnectController.getInstance().getConnectableDevice();
                // With no connected device the listener gets error 401. If the device is connected
                // but lacks the Launcher capability, it gets 503. Neither case sends a request.
                if (connectableDevice != null && connectableDevice.isConnected()) {
                    Launcher capability = connectableDevice.getCapability(Launcher.class);
                    if (capability == null) {
                        if (listener != null) {
                            listener.onError(ServiceCommandError.getError(503));
                        }
                    } else {
                        capability.getAppList(new LauncherAppListListener(provider, listener));
                    }
                } else if (listener != null) {
                    listener.onError(ServiceCommandError.getError(401));
                }
            } else if (deviceType == 3) {
                fragment.binding.recyclerView.setAdapter(fragment.catalogAdapter);
                // If the provider is not ready and no device is connected, nothing is requested.
                if (AppCatalogProvider.getInstance().ready) {
                    AppCatalogProvider.getInstance().requestApps(fragment.catalogListener);
                } else if (DeviceUtils.isConnected()) {
                    Util.runInBackground(new AppCatalogLoadTask(fragment));
                }
            } else if (deviceType == 5) {
                fragment.binding.recyclerView.setAdapter(fragment.storeAdapter);
                if (AppStoreProvider.getInstance().ready) {
                    AppStoreProvider.getInstance().requestApps(fragment.context, fragment.storeListener);
                } else if (DeviceUtils.isConnected()) {
                    Util.runInBackground(new AppStoreLoadTask(fragment));
                }
            } else if (deviceType == 4) {
                // Preset apps need no request, so the progress bar is hidden right away.
                fragment.presetAdapter.setItems(PresetApps.DEFAULT_APPS, true);
                fragment.binding.recyclerView.setAdapter(fragment.presetAdapter);
                fragment.setVisibility(fragment.binding.progressBar, 8);
                fragment.setVisibility(fragment.binding.emptyView.root, 8);
            } else {
                fragment.showEmptyState();
            }
        } catch (Throwable e) {
            // Exceptions from any provider land here instead of escaping run().
            fragment.showEmptyState();
        }
    }
}
