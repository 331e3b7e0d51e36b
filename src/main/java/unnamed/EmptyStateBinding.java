/*
 * Wraps a view that is already inflated: bind does no inflating and only looks up messageText.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.miracast.screen.mirroring.remote.casttotv.R;

/** The "nothing found" view a list screen shows when its list is empty, and its message if it has one. */
public final class EmptyStateBinding {
    public final View root;
    public final TextView messageText;

    public EmptyStateBinding(View root) {
        this.root = root;
        // findViewById gives null when the layout has no messageText, and that null is kept, so it
        // must be checked before use.
        this.messageText = root.findViewById(R.id.messageText);
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding(view);
    }
}
