/*
 * Holds the views of the video search screen: the search field and its clear button, a progress
 * bar, the video list and a nested empty-state binding. It has the same shape as the online photo
 * screen's binding, with rlVideo in place of the photo list, and all its fields are final.
 */
package unnamed;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the video search screen (layout fragment_youtube). */
public final class FragmentYoutubeBinding {
    public final FrameLayout root;
    public final EditText edtSearch;
    public final EmptyStateBinding emptyBinding;
    public final ImageView ivBack;
    public final ImageView ivClearSearch;
    public final ProgressBar progressBar;
    public final RecyclerView rlVideo;
    public final ImageView tvConnect;

    public FragmentYoutubeBinding(FrameLayout root, EditText edtSearch, EmptyStateBinding emptyBinding, ImageView ivBack,
            ImageView ivClearSearch, ProgressBar progressBar, RecyclerView rlVideo, ImageView tvConnect) {
        this.root = root;
        this.edtSearch = edtSearch;
        this.emptyBinding = emptyBinding;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.progressBar = progressBar;
        this.rlVideo = rlVideo;
        this.tvConnect = tvConnect;
    }
}
