/*
 * Refreshes the channel list of a ChannelListFragment. It shows the progress bar, hides the empty
 * view, then picks an adapter and an app-list source from the saved device type. For types 1, 2, 3
 * and 5, run() only starts a request; the list arrives later through the fragment's listeners or
 * through background tasks given the fragment. Type 4 fills its adapter at once from a static
 * list, and an unknown type or any Throwable shows the empty view.
 */
package unnamed;

import android.view.View;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

public final class ContentRefreshTask implements Runnable {
    /**
     * Read when run() executes, not at construction, so views, adapters and listeners reflect the
     * fragment's state at that moment.
     */
    public final ChannelListFragment fragment;

    public ContentRefreshTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // The progress bar stays visible until a listener or the preset branch hides it.
        fragment.setVisibilityIfChanged(fragment.binding.progressBar, View.VISIBLE);
        fragment.setVisibilityIfChanged(fragment.binding.emptyBinding.root, View.GONE);
        try {
            // The adapter and the source of the app list depend on the connected device type
            int deviceType = Analytics.getSavedDeviceType();
            if (deviceType == 2) {
                fragment.binding.channelList.setAdapter(fragment.channelAdapter);
                // The host is assigned before loadAppList is called, so the listener already holds
                // it when the request starts.
                fragment.rokuAppListListener.host = fragment.hostActivity;
                DataLoader.getInstance().loadAppList(fragment.rokuAppListListener);
            } else if (deviceType == 1) {
                fragment.binding.channelList.setAdapter(fragment.appAdapter);
                RemoteKeySender provider = RemoteKeySender.getInstance();
                Launcher.AppListListener listener = fragment.appListListener;
                ConnectableDevice connectableDevice = DeviceConnectController.getInstance().getConnectableDevice();
                // A missing device and a disconnected one both skip the request and pass the
                // listener an error from code 401; with a null listener nothing is reported, and
                // nothing here hides the progress bar.
                if (connectableDevice != null && connectableDevice.isConnected()) {
                    Launcher capability = connectableDevice.getCapability(Launcher.class);
                    // A connected device without the Launcher capability gets an error from code
                    // 503 instead of a request.
                    if (capability == null) {
                        if (listener != null) {
                            listener.onError(ServiceCommandError.getError(503));
                        }
                    } else {
                        // The fragment's listener is passed wrapped together with the
                        // RemoteKeySender instance.
                        capability.getAppList(new LauncherAppListListener(provider, listener));
                    }
                } else if (listener != null) {
                    listener.onError(ServiceCommandError.getError(401));
                }
            } else if (deviceType == 3) {
                fragment.binding.channelList.setAdapter(fragment.itemAdapter);
                // ConnectManager is tried first; the background load runs only when it is not
                // connected but the shared controller is, and with neither connected no load
                // starts.
                if (ConnectManager.getInstance().connected) {
                    ConnectManager.getInstance().requestApps(fragment.installedAppsListener);
                } else if (DeviceConnectController.getInstance().isConnected()) {
                    Util.runInBackground(new AppCatalogLoadTask(fragment));
                }
            } else if (deviceType == 5) {
                fragment.binding.channelList.setAdapter(fragment.sourceAdapter);
                // Same preference order as type 3, using SonyConnectionManager and
                // AppStoreLoadTask.
                if (SonyConnectionManager.getInstance().connected) {
                    SonyConnectionManager.getInstance().requestApps(fragment.context, fragment.deviceListener);
                } else if (DeviceConnectController.getInstance().isConnected()) {
                    Util.runInBackground(new AppStoreLoadTask(fragment));
                }
            } else if (deviceType == 4) {
                // Items are set before the adapter is attached, and both indicators are hidden
                // right away since this type loads nothing asynchronously.
                fragment.folderAdapter.setItems(TvAppManager.APP_LIST, true);
                fragment.binding.channelList.setAdapter(fragment.folderAdapter);
                fragment.setVisibilityIfChanged(fragment.binding.progressBar, View.GONE);
                fragment.setVisibilityIfChanged(fragment.binding.emptyBinding.root, View.GONE);
            } else {
                fragment.showEmptyView();
            }
        } catch (Throwable e) {
            // A Throwable from any step ends in the empty view; an adapter attached before the
            // failure stays attached.
            fragment.showEmptyView();
        }
    }
}
