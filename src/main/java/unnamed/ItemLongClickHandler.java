/*
 * A long-click listener created for each view holder; it forwards the press and its current
 * position to the adapter's shared itemListener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a long press on a row of a {@link RecyclerAdapter} to its item listener; the press is
 * taken only when a listener got it.
 */
public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final RecyclerAdapter<?> adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickHandler(RecyclerAdapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // Returning false leaves the press unconsumed, so the view's normal long-press handling
        // can still run.
        if (adapter.itemListener == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        adapter.itemListener.onItemLongClick(view, position);
        // Returning true consumes the press once the listener has handled it.
        return true;
    }
}
