/*
 * Runnable whose run calls load on its task, so the load can be posted to a Handler or a view.
 */
package unnamed;

/**
 * Runs an ad request once the container is laid out.
 */
public class AdRequestRunnable implements Runnable {
    public final AdRequestTask task;

    public AdRequestRunnable(AdRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.load();
    }
}
