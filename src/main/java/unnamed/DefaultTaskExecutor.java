/*
 * Hands each task to a fixed pool of two threads; at most two run at once and the rest wait in the
 * pool's queue in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a small pool of background threads. */
public class DefaultTaskExecutor extends TaskExecutorBase {
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
