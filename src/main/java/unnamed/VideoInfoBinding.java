/*
 * Holds one result row's root layout and its thumbnail, duration and title views, all handed in by
 * the caller and kept final, so code can fill the row without looking views up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one video search result row (layout item_ytb). */
public final class VideoInfoBinding {
    public final LinearLayout root;
    public final ImageView thumbnail;
    public final TextView duration;
    public final TextView title;

    public VideoInfoBinding(LinearLayout root, ImageView thumbnail, TextView duration, TextView title) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.title = title;
    }
}
