/*
 * Bundles the three references an item-removal animation needs; all are fixed at construction and
 * never change.
 */
package unnamed;

import android.view.View;

/**
 * An item view being animated away: the view itself, the view whose height animates, and the item
 * callback (an ItemActions) told when the animation ends.
 */
public class AnimatedContainer {
    /**
     * Typed as Object, so whoever uses it must cast it before calling any callback method.
     */
    public final Object itemCallback;
    public final View view;
    public final View step;

    public AnimatedContainer(Object itemCallback, View view, View step) {
        this.itemCallback = itemCallback;
        this.view = view;
        this.step = step;
    }
}
