/*
 * Records heartbeat dates into HeartbeatStorage on the caller's thread, and hands header building
 * and heartbeat flushing to tasks on a single background executor. recordHeartbeat holds the
 * controller's lock and consults storage under the key "fire-global". getHeartbeatHeaderAsync and
 * flushHeartbeats return Tasks. Each either runs a task built with this controller on the
 * executor, or completes at once when the context check or the empty source set rules that out.
 */
package unnamed;

import android.content.Context;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public class HeartbeatController implements HeartbeatService, HeartbeatFlusher {
    public static final int DEFAULT_STATE = 0;
    public final Context context;
    public final Executor executor;
    public final Provider<UserAgentSource> infoProvider;
    public final Provider<HeartbeatStorage> storage;
    public final Set<HeartbeatContributor> heartbeatSources;

    public HeartbeatController(Context context, String storageKey, Set<HeartbeatContributor> heartbeatSources, Provider<UserAgentSource> infoProvider) {
        // Each get() builds a new HeartbeatStorage for storageKey; nothing here caches the
        // instance.
        Provider<HeartbeatStorage> storageProvider = () -> new HeartbeatStorage(context, storageKey);
        // Core size 0, at most one thread and an unbounded queue, so submitted tasks run one at a
        // time in submission order. The idle thread ends after 30 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), HeartbeatThreadFactory.INSTANCE);
        this.storage = storageProvider;
        this.heartbeatSources = heartbeatSources;
        this.executor = threadPoolExecutor;
        this.infoProvider = infoProvider;
        this.context = context;
    }

    @Override
    public Task<String> getHeartbeatHeaderAsync() {
        if (ComponentActivity.Api19Impl.a1(this.context)) {
            return Tasks.call(this.executor, new HeartbeatSerializer(this));
        }
        // When the context check fails, the task completes at once with an empty header and
        // nothing is queued.
        return Tasks.forResult("");
    }

    @Override
    public synchronized int recordHeartbeat(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        HeartbeatStorage heartbeatStorage = storage.get();
        boolean shouldRecordHeartbeat;

        synchronized (heartbeatStorage) {
            shouldRecordHeartbeat = heartbeatStorage.shouldRecordHeartbeat("fire-global", currentTimeMillis);
        }

        // When the "fire-global" check passes, a freshly formatted current date is saved under
        // "last-used-date" and passed to recordHeartbeatDate, and 3 is returned; otherwise 1 is
        // returned and nothing is written.
        if (shouldRecordHeartbeat) {
            synchronized (heartbeatStorage) {
                String formatDate = heartbeatStorage.formatDate(System.currentTimeMillis());
                heartbeatStorage.preferences.edit().putString("last-used-date", formatDate).commit();
                heartbeatStorage.recordHeartbeatDate(formatDate);
            }

            return 3;
        }
        return 1;
    }

    public Task<Void> flushHeartbeats() {
        // With no registered sources, or a failed context check, the task completes with null
        // without touching the executor.
        if (this.heartbeatSources.size() <= 0) {
            return Tasks.forResult(null);
        }
        if (!ComponentActivity.Api19Impl.a1(this.context)) {
            return Tasks.forResult(null);
        }
        return Tasks.call(this.executor, new FlushHeartbeatTask(this));
    }
}
