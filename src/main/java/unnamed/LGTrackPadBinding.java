/*
 * Keeps the trackpad image view; the root view passed in is not stored.
 */
package unnamed;

import android.widget.ImageView;

/** fragment_remote_lg_trackpad: the whole page is the trackpad image. */
public final class LGTrackPadBinding {
    public final ImageView imgTrackpad;

    public LGTrackPadBinding(ImageView root, ImageView imgTrackpad) {
        this.imgTrackpad = imgTrackpad;
    }
}
