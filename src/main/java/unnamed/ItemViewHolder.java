/*
 * Holds the container layout and title text view of one list row, as passed to the constructor.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder {

  public final LinearLayout container;
  public final TextView title;

  public ItemViewHolder(LinearLayout itemView, LinearLayout container, TextView title) {
    this.container = container;
    this.title = title;
  }
}
