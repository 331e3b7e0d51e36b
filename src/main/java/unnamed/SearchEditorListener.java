/*
 * Trims the query and refuses it when empty. Otherwise it hides the empty view, shows the progress
 * bar and asks the fragment's view model to search, all on the calling thread. This listener never
 * hides the progress bar again itself.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * The online photo search box's search key: an empty query is refused with a toast; otherwise
 * the screen's {@code RequestApiViewModel} searches, and its list observer fills the grid.
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final PhotoOnlineFragment fragment;

    public SearchEditorListener(PhotoOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String query = view.getText().toString().trim();
        if (query.isEmpty()) {
            ComponentActivity.Api19Impl.l2(fragment.hostActivity, R.string.search_empty);
            return true;
        }
        fragment.setVisibilityIfChanged(fragment.binding.emptyBinding.root, View.GONE);
        fragment.setVisibilityIfChanged(fragment.binding.progressBar, View.VISIBLE);
        fragment.viewModel.search(query);
        // true marks the action handled, whether the query was sent or refused.
        return true;
    }
}
