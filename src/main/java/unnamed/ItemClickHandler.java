/*
 * A click listener created for each view holder; it forwards a tap to the adapter's shared
 * itemListener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a tap on a row of a {@link RecyclerAdapter} to its item listener, with the row's current
 * position; taps on rows being removed are dropped.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final RecyclerAdapter<?> adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickHandler(RecyclerAdapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the tap happens, not when the row was bound, so a row shifted
        // by inserts or moves reports where it is now.
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION occurs while the holder is being removed or is not yet laid out; the tap is
        // ignored then, just as when no listener is set.
        if (adapter.itemListener != null && position != RecyclerView.NO_POSITION) {
            adapter.itemListener.onItemClick(view, position);
        }
    }
}
