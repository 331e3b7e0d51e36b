/*
 * Shows a video's links as a tappable list titled with its name; a tap publishes the chosen
 * VideoLink through an ActionViewModel scoped to the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.ActionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The links of an online video, for the video cast screen's list button; the one tapped is
 * published as the ActionViewModel's chosen link, which the screen then casts.
 */
public class MediaListDialog extends DialogFragment {
    public boolean dialogVisible;
    public MediaSelectListener listener;
    public List<VideoLink> mediaItems = new ArrayList<>();
    public String mediaName;
    public String mediaPath;
    public long position;

    /** The screen that opened the list; the pick reaches it through ActionViewModel. */
    public interface MediaSelectListener {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Item labels are the links' urls in list order, so the tapped index maps straight back
        // into mediaItems.
        String[] urls = new String[mediaItems.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = mediaItems.get(i).url;
        }
        // The view model is fetched from the activity, not the fragment, so the screen observing
        // actionLiveData gets this same instance. An empty mediaItems gives an empty list.
        return new AlertDialog.Builder(requireContext()).setTitle(mediaName).setItems(urls, (dialog, which) ->
                new ViewModelProvider(requireActivity()).get(ActionViewModel.class).actionLiveData
                        .setValue(mediaItems.get(which))).create();
    }
}
