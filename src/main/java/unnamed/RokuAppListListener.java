/*
 * onLoaded fills the channel adapter, then shows either the empty view or the list; onFailed shows
 * the empty view too, so a failed load looks like an empty one.
 */
package unnamed;

import java.util.List;

/**
 * Keeps a strong reference to the fragment for as long as this listener is held. It receives the
 * Roku's app list for the channel tab.
 */
public class RokuAppListListener extends RokuAppsCallback {
   public final ChannelListFragment fragment;

   public RokuAppListListener(ChannelListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoaded(List<AppEntry> apps) {
      fragment.channelAdapter.setItems(apps, true);
      if (apps.isEmpty()) {
         fragment.showEmptyView();
      } else {
         ChannelListFragment.hideStatusViews(fragment);
      }
   }

   @Override
   public void onFailed() {
      fragment.showEmptyView();
   }
}
