/*
 * A list entry able to fill the progress-row view it is bound to.
 */
package unnamed;

import android.view.View;

/**
 * A list entry that {@link RecyclerAdapter} shows as its progress row; the entry may fill in that
 * row's view when it is bound.
 */
public interface ClickableItem {
    void bind(View view, int position);
}
