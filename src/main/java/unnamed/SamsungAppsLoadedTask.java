/*
 * Reads ConnectManager's apps list when it runs, hands it to the fragment's item adapter, then
 * shows the empty view or hides the status views; the list must not be null.
 */
package unnamed;

import com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model.ChannelItem;

import java.util.List;

/** Shows the Samsung TV's apps that ConnectManager received, or the empty message. */
public final class SamsungAppsLoadedTask implements Runnable {
    public final ChannelListFragment fragment;

    public SamsungAppsLoadedTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<ChannelItem> apps = ConnectManager.getInstance().apps;
        fragment.itemAdapter.setItems(apps, true);
        if (apps.isEmpty()) {
            fragment.showEmptyView();
        } else {
            ChannelListFragment.hideStatusViews(fragment);
        }
    }
}
