/*
 * Keeps the channel tab's empty-state binding, progress bar and list for the fragment to toggle.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/** fragment_channel: the list, its progress bar and the empty message. */
public final class ChannelBinding {
    public final EmptyStateBinding emptyBinding;
    public final ProgressBar progressBar;
    public final RecyclerView channelList;

    public ChannelBinding(FrameLayout root, EmptyStateBinding emptyBinding,
            FrameLayout frameLayout, ProgressBar progressBar, RecyclerView channelList) {
        this.emptyBinding = emptyBinding;
        this.progressBar = progressBar;
        this.channelList = channelList;
    }
}
