/*
 * Shows the given videos in a RecyclerView inside an AlertDialog. The caller fills videos,
 * selectedIndex and listener before the dialog is created; onCreateDialog builds a fresh adapter
 * from them, so later changes to these fields are not seen by a dialog that is already built. A
 * row tap hands that item to the listener and closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.ArrayList;

/**
 * The video cast screen's playlist: the album's videos, the one playing marked; a tap plays that
 * video, a row's delete button takes it off the list.
 */
public class PlaylistPickerDialog extends DialogFragment {
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public int selectedIndex;
    public String selectedPath;
    /**
     * May be null; a tap then only closes the dialog.
     */
    public PlaylistSelectListener listener;

    /** Hears the video picked from the playlist. */
    public interface PlaylistSelectListener {
        void playVideo(VideoItem videoItem);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        PlaylistVideoAdapter adapter = new PlaylistVideoAdapter(requireContext(), videos);
        // Gives the adapter the playing row to mark; it is 0 when the caller never set
        // selectedIndex.
        adapter.selected = selectedIndex;
        adapter.itemListener = new RecyclerAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listener != null) {
                    // The item is fetched through the adapter, so the position matches the list as
                    // the adapter holds it after any deletions.
                    listener.playVideo(adapter.getItem(position));
                }
                // Runs even with no listener, so a tap always closes the playlist.
                dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };
        list.setAdapter(adapter);
        // The RecyclerView is the dialog's whole content, under the playlist title.
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.label_playlist).setView(list).create();
    }
}
