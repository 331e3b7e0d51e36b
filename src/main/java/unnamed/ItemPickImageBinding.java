/*
 * Holds the views of one photo cell so a holder can reach them without looking them up again.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralteza.screenmirroring.remotetv.videocast.view.SquareXFrameLayout;

/** The views of a photo cell in the pick grid (layout item_pick_image). */
public final class ItemPickImageBinding {
    /**
     * The cell's top-level view, which is the one attached to the grid.
     */
    public final FrameLayout root;
    public final SquareXFrameLayout iconFrame;
    /**
     * Shows the photo thumbnail inside the square frame.
     */
    public final ShapeableImageView ivPick;

    public ItemPickImageBinding(FrameLayout root, SquareXFrameLayout iconFrame, ShapeableImageView ivPick) {
        this.root = root;
        this.iconFrame = iconFrame;
        this.ivPick = ivPick;
    }
}
