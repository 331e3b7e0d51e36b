/*
 * A single asynchronous call; its Task carries no value, only completion or failure.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/** Stores today's heartbeat for later sending. */
public interface HeartbeatFlusher {
    Task<Void> flushHeartbeats();
}
