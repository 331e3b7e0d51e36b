/*
 * A Runnable that switches the given channel tab to its empty view, whatever caused the failure.
 */
package unnamed;

/** The LG TV's app list could not be had: the channel tab shows its empty message. */
public final class AppListErrorTask implements Runnable {
    public final ChannelListFragment fragment;

    public AppListErrorTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only the view changes; the adapter's items are left as they were.
        fragment.showEmptyView();
    }
}
