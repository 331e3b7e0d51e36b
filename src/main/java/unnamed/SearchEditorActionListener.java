/*
 * Trims the query and refuses it when empty. Otherwise it hides the empty view, shows the progress
 * bar and starts a thread that URL-encodes the query and fetches one result page. The thread then
 * posts back to the main thread, which hides the progress bar, sets the empty view from l1 of the
 * videos and gives the videos to the adapter.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.appsupport.ytbdata.model.InfoItemsPage;
import com.android.appsupport.ytbdata.model.VideoInfoItem;
import com.miracast.screen.mirroring.remote.casttotv.R;

import java.net.URLEncoder;
import java.util.List;

/**
 * The video search box's search key: an empty query is refused with a toast; otherwise the video
 * site is asked off the main thread ({@link SearchPageExtractor}) and the found videos replace the
 * list, or the empty view shows when none are found.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final VideoSearchFragment fragment;

    public SearchEditorActionListener(VideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String query = view.getText().toString().trim();
        if (query.isEmpty()) {
            ComponentActivity.Api19Impl.l2(fragment.hostActivity, R.string.search_empty);
            // Returning true marks the action handled, on every path.
            return true;
        }
        // The binding is read once here, so the later main-thread update changes these same views.
        FragmentYoutubeBinding binding = fragment.binding;
        fragment.setVisibilityIfChanged(binding.emptyBinding.root, View.GONE);
        fragment.setVisibilityIfChanged(binding.progressBar, View.VISIBLE);
        new Thread(() -> {
            InfoItemsPage<VideoInfoItem> page = null;
            try {
                page = new SearchPageExtractor().fetchPage(URLEncoder.encode(query, "UTF-8"));
            } catch (Throwable ignored) {
            }
            // A failed fetch gives null and a page with no results gives its own list; both reach
            // setItems.
            List<VideoInfoItem> videos = page == null ? null : page.items;
            fragment.postToMainThread(() -> {
                fragment.setVisibilityIfChanged(binding.progressBar, View.GONE);
                fragment.setVisibilityIfChanged(binding.emptyBinding.root,
                        ComponentActivity.Api19Impl.l1(videos) ? View.GONE : View.VISIBLE);
                fragment.adapter.setItems(videos, true);
            });
        }).start();
        return true;
    }
}
