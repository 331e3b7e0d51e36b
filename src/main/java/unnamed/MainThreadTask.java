/*
 * Wraps a runnable so the fragment's state is checked when the task runs, not when it was posted.
 */
package unnamed;

/**
 * Work posted by {@link BaseFragment3#postToMainThread}: it runs only if the fragment is still
 * attached and not destroyed by then, so late results never touch a screen that is gone.
 */
public final class MainThreadTask implements Runnable {
    public final BaseFragment3 fragment;
    public final Runnable runnable;

    public MainThreadTask(BaseFragment3 fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Both conditions must hold; for example, a result arriving after the fragment was removed
        // is silently dropped.
        if (!fragment.destroyed && fragment.isAdded()) {
            runnable.run();
        }
    }
}
