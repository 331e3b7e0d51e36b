package unnamed;

import android.view.View;

/** The "nothing found" view a list screen shows when its list is empty. */
public final class EmptyStateBinding {
    public final View root;

    public EmptyStateBinding(View root) {
        this.root = root;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding(view);
    }
}
