/*
 * Makes threads named by a fixed prefix and a counter kept for each factory, choosing between two
 * prefixes at construction.
 */
package unnamed;

import androidx.work.Configuration;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 0 and only grows, so each factory numbers its threads 1, 2, 3 and so on.
     */
    public final AtomicInteger threadCount;
    public final boolean useTaskPrefix;

    public NamedThreadFactory(Configuration configuration, boolean useTaskPrefix) {
        this.useTaskPrefix = useTaskPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String str = "androidx.work-";
        if (this.useTaskPrefix) {
            str = "WM.task-";
        }
        // incrementAndGet keeps names unique across concurrent callers; the first thread is
        // "androidx.work-1", or "WM.task-1" with the prefix flag.
        return new Thread(runnable, CertNameBuilder.newBuilder(str).append(this.threadCount.incrementAndGet()).toString());
    }
}
