/*
 * Stateless no-op listener; the one shared INSTANCE serves every root view, since there is nothing
 * per view to keep.
 */
package unnamed;

import android.view.View;

/**
 * The click listener set on every screen's root view: it takes clicks and does nothing, so a tap
 * on an empty part of a screen never reaches the screen below it.
 */
public final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public void onClick(View view) {
    }
}
