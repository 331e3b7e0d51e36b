/*
 * Maps a request key pair to its running Task in a plain HashMap.
 */
package unnamed;

import android.util.Pair;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

/** Tasks still running, by request key, so equal requests share one task until it ends. */
public class PendingTaskCache {
    public final Map<Pair, Task> pendingTasks = new HashMap<>();
}
