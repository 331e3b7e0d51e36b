/*
 * Holds the views of one video cell so a holder can fill in the thumbnail, length and name without
 * looking them up again.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralteza.screenmirroring.remotetv.videocast.view.SquareXFrameLayout;

/** The views of a video cell in the pick grid (layout item_select_video). */
public final class ItemSelectVideoBinding {
    /**
     * The cell's top-level view, which is the one attached to the grid.
     */
    public final ConstraintLayout root;
    public final SquareXFrameLayout iconFrame;
    /**
     * Shows the video thumbnail inside the square frame.
     */
    public final ShapeableImageView ivShapeVideo;
    /**
     * Shows the video's length as text.
     */
    public final TextView tvDuration;
    /**
     * Shows the video's name.
     */
    public final TextView tvNameVideo;

    public ItemSelectVideoBinding(ConstraintLayout root, SquareXFrameLayout iconFrame, ShapeableImageView ivShapeVideo,
            TextView tvDuration, TextView tvNameVideo) {
        this.root = root;
        this.iconFrame = iconFrame;
        this.ivShapeVideo = ivShapeVideo;
        this.tvDuration = tvDuration;
        this.tvNameVideo = tvNameVideo;
    }
}
