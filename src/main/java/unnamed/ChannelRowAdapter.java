/*
 * Renders any entry type as a single-line name row. Subclasses supply only titleOf, and view
 * creation and binding come from here. View type -1 gets the shared item_channel row, and every
 * other type is built by RecyclerAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * The channel tab's lists: every kind of entry (app, channel, input) shows its name in the one
 * shared row, item_channel; a tap goes to the adapter's item listener.
 */
public abstract class ChannelRowAdapter<T> extends RecyclerAdapter<T> {
    public ChannelRowAdapter(Context context) {
        super(context);
    }

    /** The name the row shows for the item. */
    public abstract String titleOf(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != -1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The row is inflated with its parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The name view is looked up on every bind rather than held in the holder, so each bind
        // costs one view-tree search.
        TextView name = holder.itemView.findViewById(R.id.tvName);
        name.setText(titleOf(getItem(position)));
    }
}
