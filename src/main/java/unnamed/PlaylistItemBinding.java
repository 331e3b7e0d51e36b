/*
 * Holds one playlist row's views as final fields, stored exactly as passed in. The adapter binds a
 * video's name, duration and icon into them and hangs its delete handler on ivDelete.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one item_playlist_video row, as {@link PlaylistVideoAdapter} binds them. */
public final class PlaylistItemBinding {
    public final FrameLayout root;
    public final ImageView ivDelete;
    public final ImageView ivIcon;
    /** The row itself; its background marks the selected video. */
    public final FrameLayout layoutRoot;
    public final TextView tvDuration;
    public final TextView tvName;

    public PlaylistItemBinding(FrameLayout root, ImageView ivDelete, ImageView ivIcon, FrameLayout layoutRoot,
            TextView tvDuration, TextView tvName) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.layoutRoot = layoutRoot;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }
}
