/*
 * Runnable that asks the connection manager for the TV's apps, with the answer going to the
 * fragment's installedAppsListener.
 */
package unnamed;

/** The Samsung TV let the app in: ask it for its apps. */
public final class PairingSuccessTask implements Runnable {
    public final ChannelListFragment fragment;

    public PairingSuccessTask(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConnectManager.getInstance().requestApps(fragment.installedAppsListener);
    }
}
