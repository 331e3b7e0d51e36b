/*
 * Builds a list dialog from links, labelled by quality. On a pick it stores the links and the
 * chosen one in a shared holder, then opens the cast screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.CastPhotoActivity;

import java.util.List;

/**
 * Offers the stream links of a found video by quality. A pick hands the links and the picked one
 * to the cast screen (through the process-wide {@link RepositoryHolder}) and opens it with
 * action 2, where the video cast screen sends the picked stream to the TV.
 */
public class VideoLinksDialog extends DialogFragment {
    /** Whether a link can be picked; when false the links are only listed. */
    public boolean enabled;
    public List<VideoLink> links;
    public String title;
    public String videoId;
    /** The video's length in seconds. */
    public long duration;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // labels stays index-aligned with links, so which from the click maps straight back to
        // links.get(which). links must be set before the dialog is built.
        String[] labels = new String[links.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = links.get(i).quality;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle(title);
        // With no links, the message stands in for the empty list.
        if (labels.length == 0) builder.setMessage(R.string.video_no_links);
        return builder.setItems(labels, enabled ? (dialog, which) -> cast(links.get(which)) : null).create();
    }

    /**
     * duration is sent multiplied by 1000, so 95 seconds arrives as 95000.
     */
    public void cast(VideoLink link) {
        RepositoryHolder holder = RepositoryHolder.getInstance();
        // Both values are stored before the activity starts, so the cast screen finds them set
        // when it opens.
        holder.actionsLiveData.setValue(links);
        holder.actionLiveData.setValue(link);
        Intent intent = new Intent(requireActivity(), CastPhotoActivity.class);
        intent.putExtra("action_pick", 2);
        // The video id travels under the path key.
        intent.putExtra("action_send_path", videoId);
        intent.putExtra("action_send_name", title);
        // The cast screen shows the duration in ms.
        intent.putExtra("action_duration_tv", duration * 1000L);
        startActivity(intent);
    }
}
