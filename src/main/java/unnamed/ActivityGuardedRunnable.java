/*
 * Runs a wrapped action only when ComponentActivity.Api19Impl.Z0 returns true for the given
 * activity. A null action is skipped, and any Throwable the action throws is printed instead of
 * reaching the caller.
 */
package unnamed;

import androidx.appcompat.app.AdActivity;

import java.util.Objects;

public final class ActivityGuardedRunnable implements Runnable {
    public final AdActivity activity;
    public final Runnable action;

    public ActivityGuardedRunnable(AdActivity activity, Runnable runnable) {
        this.activity = activity;
        this.action = runnable;
    }

    @Override
    public final void run() {

        Objects.requireNonNull(activity);
        boolean availability = ComponentActivity.Api19Impl.Z0(activity);

        if (availability && action != null) {
            try {
                action.run();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
