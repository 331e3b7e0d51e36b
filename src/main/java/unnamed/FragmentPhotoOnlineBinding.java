/*
 * Holds the views of the online photo screen: a search field with its clear button, a progress
 * bar, the result list, and an empty-state part that has its own binding. The views are given once
 * to the constructor, and the final fields never change.
 */
package unnamed;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the online photo screen (layout fragment_photo_online). */
public final class FragmentPhotoOnlineBinding {
    public final FrameLayout root;
    public final EditText edtSearch;
    /**
     * The empty state is kept as a nested binding rather than as single views, so its own fields
     * reach the views inside it.
     */
    public final EmptyStateBinding emptyBinding;
    public final ImageView ivBack;
    public final ImageView ivClearSearch;
    public final ProgressBar progressBar;
    public final RecyclerView rlPhotoOnline;
    public final ImageView tvConnect;

    public FragmentPhotoOnlineBinding(FrameLayout root, EditText edtSearch, EmptyStateBinding emptyBinding, ImageView ivBack,
            ImageView ivClearSearch, ProgressBar progressBar, RecyclerView rlPhotoOnline, ImageView tvConnect) {
        this.root = root;
        this.edtSearch = edtSearch;
        this.emptyBinding = emptyBinding;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.progressBar = progressBar;
        this.rlPhotoOnline = rlPhotoOnline;
        this.tvConnect = tvConnect;
    }
}
