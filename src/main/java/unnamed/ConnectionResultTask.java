/*
 * Runnable that copies the connection manager's loaded sources into the fragment's adapter. It
 * then shows the empty view when the list has no entries, or hides the status views otherwise.
 */
package unnamed;

import java.util.List;

/** Shows the Sony TV's inputs and apps that SonyConnectionManager loaded, or the empty message. */
public final class ConnectionResultTask implements Runnable {
    public final ChannelListFragment fragment;

    public ConnectionResultTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<SourceEntry> sources = SonyConnectionManager.getInstance().sources;
        fragment.sourceAdapter.setItems(sources, true);
        if (sources.isEmpty()) {
            fragment.showEmptyView();
        } else {
            ChannelListFragment.hideStatusViews(fragment);
        }
    }
}
