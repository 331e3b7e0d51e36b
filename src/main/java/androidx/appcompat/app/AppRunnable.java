/*
 * Wraps a runnable so that it runs only when it is non-null and either no activity was given or Z0
 * holds for that activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

import unnamed.ComponentActivity;

@Deprecated
public class AppRunnable implements Runnable {

    private final Activity activity;
    private final Runnable runnable;

    public AppRunnable(Runnable runnable) {
        this(null, runnable);
    }

    public AppRunnable(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    public void run() {
        if (runnable != null && (activity == null || ComponentActivity.Api19Impl.Z0(activity))) {
            runnable.run();
        }
    }

}
