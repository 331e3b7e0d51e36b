package unnamed;

/**
 * Keeps a strong reference to the fragment for as long as this listener is held.
 */
public class ConnectionListener implements TvAppLauncher.LoadCallback {
   public final ChannelListFragment fragment;

   public ConnectionListener(ChannelListFragment fragment) {
      this.fragment = fragment;
   }
}
