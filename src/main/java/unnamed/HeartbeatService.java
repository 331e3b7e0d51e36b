/*
 * recordHeartbeat takes a tag and returns an int, while the header comes back through a Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/** Records that the SDK was used today and hands out the stored heartbeats as a header. */
public interface HeartbeatService {
    Task<String> getHeartbeatHeaderAsync();

    int recordHeartbeat(String tag);
}
