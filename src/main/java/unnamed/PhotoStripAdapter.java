/*
 * Adapter for the thumbnail strip that marks one item. setSelectedPosition rebinds the old and the
 * new positions, and onBindViewHolder colors the background of the one that equals
 * selectedPosition, so the mark moves without reloading the whole list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * The thumbnail strip under the photo cast screen's pager; the thumbnail at selectedPosition is
 * framed so the user sees which photo the TV shows.
 */
public class PhotoStripAdapter extends RecyclerAdapter<VideoItem> {
    /**
     * Starts at 0, so the first thumbnail is marked until setSelectedPosition is called.
     */
    public int selectedPosition;

    public PhotoStripAdapter(Context context) {
        super(context);
    }

    /** Frames the thumbnail at the position instead of the one framed before. */
    public void setSelectedPosition(int position) {
        // Must run before the field changes, so that the old position rebinds as unselected.
        // Example: moving from 2 to 5 rebinds 2 (now transparent) and 5 (now colored).
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type -1 gets the strip layout; every other type is left to the base adapter's
        // own holders.
        if (viewType != -1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_strip, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // Every bind sets a color, transparent when not selected, so a recycled holder never keeps
        // the mark of the row it showed before.
        view.setBackgroundColor(position == selectedPosition ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
        Glide.with(view.getContext()).load(getItem(position).path).apply(RequestOptions.centerCropTransform()).into(view);
    }
}
