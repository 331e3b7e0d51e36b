/*
 * Wraps an Adapter so the container can ask it for the listener to run; the adapter is fixed at
 * construction.
 */
package unnamed;

import android.view.View;

/**
 * The item callback of an AnimatedContainer: its adapter supplies the click listener run on the item
 * when its animation ends.
 */
public class ItemActions {
    public final Adapter adapter;

    public ItemActions(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Supplies the items' click listener, or null for none.
     */
    public interface Adapter {
        View.OnClickListener getOnClickListener();
    }
}
