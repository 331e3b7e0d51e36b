/*
 * Session listener for the Sony connection manager that only keeps a reference to the fragment it
 * was built for.
 */
package unnamed;

public class DeviceListener implements SonyConnectionManager.SessionListener {
   public final ChannelListFragment fragment;

   public DeviceListener(ChannelListFragment fragment) {
      this.fragment = fragment;
   }
}
