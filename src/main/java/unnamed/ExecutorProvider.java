/*
 * A process-wide singleton created eagerly when the class loads. Its executor has a single thread,
 * so submitted tasks run one at a time in the order they were submitted.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one worker thread the web-cast service starts and stops its HTTP server on, off the main thread. */
public final class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }
}
