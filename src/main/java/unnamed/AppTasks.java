/*
 * Holds a task that empties the saved-device table through the database singleton's device DAO.
 */
package unnamed;

import com.ralteza.screenmirroring.remotetv.videocast.app.ConnectDatabase;

/**
 * Work ConnectDatabase queues on its I/O thread.
 */
public final class AppTasks {
    /** Run when connect.db is first created: starts the saved-TV table empty. */
    public static final Runnable REFRESH_TASK = () -> ConnectDatabase.instance.deviceDao().deleteAll();

    /**
     * No instances can be made from outside; only the static task is used.
     */
    private AppTasks() {
    }
}
