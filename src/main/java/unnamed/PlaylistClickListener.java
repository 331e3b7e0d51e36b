/*
 * Click handler for a playlist row that removes that row from the adapter, using the holder to
 * find where the row is now.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The delete button of a playlist row: takes that video off the playlist. */
public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistVideoAdapter adapter;
    public final PlaylistVideoAdapter.VideoItemViewHolder holder;

    public PlaylistClickListener(PlaylistVideoAdapter adapter, PlaylistVideoAdapter.VideoItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than bind time, because earlier removals shift rows;
        // NO_POSITION means the row is being removed or is not laid out, so the click is dropped.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.removeAt(position, true);
        }
    }
}
