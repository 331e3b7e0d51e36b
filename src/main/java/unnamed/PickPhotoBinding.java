/*
 * Holds the pick screen's views as final fields, handed in already found. It does no lookup and
 * has no logic, so a null passed in stays null in its field.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteza.screenmirroring.remotetv.videocast.view.InsetsBarLayout;

/** The views of the pick screen (layout fragment_pick_photo) that PickPhotoFragment looks up. */
public final class PickPhotoBinding {
    /**
     * Top-level view of the layout; the other fields are views inside it.
     */
    public final FrameLayout root;
    public final ImageView btnConnect;
    public final RelativeLayout constParent;
    /**
     * A nested binding object, so the empty-state views are reached through it rather than as
     * fields of this class.
     */
    public final EmptyStateBinding emptyState;
    public final LinearLayout frRecent;
    public final FrameLayout frameMerge;
    public final ImageView ivArrow;
    public final ImageView ivBack;
    public final ProgressBar progressBar;
    /**
     * rlSelectImage and rlShow are two separate lists; each needs its own adapter and layout
     * manager.
     */
    public final RecyclerView rlSelectImage;
    public final RecyclerView rlShow;
    public final InsetsBarLayout toolbar;
    public final TextView tvNameAudio;

    /**
     * Every argument is stored as given, with no check and no copy.
     */
    public PickPhotoBinding(FrameLayout root, ImageView btnConnect, RelativeLayout constParent, EmptyStateBinding emptyState,
            LinearLayout frRecent, FrameLayout frameMerge, ImageView ivArrow, ImageView ivBack, ProgressBar progressBar,
            RecyclerView rlSelectImage, RecyclerView rlShow, InsetsBarLayout toolbar, TextView tvNameAudio) {
        this.root = root;
        this.btnConnect = btnConnect;
        this.constParent = constParent;
        this.emptyState = emptyState;
        this.frRecent = frRecent;
        this.frameMerge = frameMerge;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rlSelectImage = rlSelectImage;
        this.rlShow = rlShow;
        this.toolbar = toolbar;
        this.tvNameAudio = tvNameAudio;
    }
}
