/*
 * When a task finishes, removes its key from the cache's pending-task map and passes the task
 * itself on unchanged.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PairRemovalContinuation implements Continuation {
    public final PendingTaskCache cache;
    public final Pair key;

    public PairRemovalContinuation(PendingTaskCache cache, Pair key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final Object then(Task task) {
        // Locks on the cache object, so the removal is serialized with any other code that
        // synchronizes on the same cache.
        synchronized (cache) {
            cache.pendingTasks.remove(key);
            return task;
        }
    }
}
