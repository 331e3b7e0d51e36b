/*
 * Reads the shared Sony manager's connected flag after a connect attempt. When it is true, the
 * task starts the background list load with the fragment's listener as receiver; otherwise the
 * fragment shows its empty view.
 */
package unnamed;

/**
 * After a Sony connect: a TV that let the app in is asked for its list; otherwise the empty
 * message shows.
 */
public final class StatusResultTask implements Runnable {
    public final ChannelListFragment fragment;

    public StatusResultTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (SonyConnectionManager.getInstance().connected) {
            SonyConnectionManager.getInstance().requestApps(fragment.context, fragment.deviceListener);
        } else {
            fragment.showEmptyView();
        }
    }
}
