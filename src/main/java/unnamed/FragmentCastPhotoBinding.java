/*
 * Holds the looked-up views of the photo cast screen, so the screen can reach each one through a
 * field instead of searching the view tree again. It is a plain holder: whoever inflates the
 * layout finds the views and passes them in, and the final fields never change afterward.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** The views of the photo cast screen (layout fragment_cast_photo) that PhotoCastFragment looks up. */
public final class FragmentCastPhotoBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final ImageView ivConnect;
    public final ImageView ivNext;
    public final ImageView ivPrevious;
    public final ImageView ivTogether;
    public final LinearLayout llFunc;
    public final RecyclerView rlScrollPager;
    public final TextView tvCount;
    public final TextView tvCountDown;
    public final ViewPager vPager;
    public final LinearLayout vToolbar;

    /**
     * Takes every view already found. None is checked for null here, so a missing view only shows
     * up when its field is used.
     */
    public FragmentCastPhotoBinding(LinearLayout root, ImageView ivBack, ImageView ivConnect, ImageView ivNext,
            ImageView ivPrevious, ImageView ivTogether, LinearLayout llFunc, RecyclerView rlScrollPager, TextView tvCount,
            TextView tvCountDown, ViewPager vPager, LinearLayout vToolbar) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivConnect = ivConnect;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.ivTogether = ivTogether;
        this.llFunc = llFunc;
        this.rlScrollPager = rlScrollPager;
        this.tvCount = tvCount;
        this.tvCountDown = tvCountDown;
        this.vPager = vPager;
        this.vToolbar = vToolbar;
    }
}
