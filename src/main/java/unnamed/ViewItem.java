/*
 * bind gets the frame to fill and the position of the row being bound.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * A list entry that {@link RecyclerAdapter} shows in a plain frame row; the entry puts its own
 * views into that frame when it is bound.
 */
public interface ViewItem {
    void bind(ViewGroup parent, int position);
}
