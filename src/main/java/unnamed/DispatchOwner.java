/*
 * Holds one Callback, fixed at construction; a dispatcher reads the field and calls onActivity
 * with the Activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Owns the callback that ActivityDispatchTask hands an Activity to.
 */
public class DispatchOwner {
    public final Callback callback;

    public DispatchOwner(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the dispatched Activity.
     */
    public interface Callback {
        void onActivity(Activity activity);
    }
}
