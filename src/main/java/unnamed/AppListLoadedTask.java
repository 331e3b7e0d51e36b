/*
 * Puts a loaded app list into the channel tab's adapter, then shows either the list or the empty
 * message depending on its contents.
 */
package unnamed;

import java.util.List;

/** Shows the LG TV's app list in the channel tab, or the empty message when it has none. */
public final class AppListLoadedTask implements Runnable {
    public final ChannelListFragment fragment;
    /**
     * A raw List, handed to the adapter unchecked.
     */
    public final List apps;

    public AppListLoadedTask(ChannelListFragment fragment, List apps) {
        this.fragment = fragment;
        this.apps = apps;
    }

    @Override
    public void run() {
        // The adapter gets the list first, even when it is null or empty, and only then is the
        // view switched.
        fragment.appAdapter.setItems(apps, true);
        // Null and an empty list are treated alike.
        if (apps == null || apps.isEmpty()) {
            fragment.showEmptyView();
        } else {
            ChannelListFragment.hideStatusViews(fragment);
        }
    }
}
