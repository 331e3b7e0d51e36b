/*
 * Gets the process-wide ConnectDatabase, building it once with the name "connect.db" and its open
 * callback attached, and keeps that database's device DAO for callers.
 */
package unnamed;

import android.app.Application;

import androidx.room.RoomDatabase;

import com.ralteza.screenmirroring.remotetv.videocast.app.ConnectDatabase;

@Deprecated
public class DatabaseProvider {
    public final DeviceDao deviceDao;

    public DatabaseProvider(Application application) {
        Class<ConnectDatabase> databaseClass = ConnectDatabase.class;
        ConnectDatabase connectDatabase;
        // Lazily create the shared database instance.
        synchronized (databaseClass) {
            // The instance is created only while the class lock is held, so concurrent
            // constructors share one database.
            if (ConnectDatabase.instance == null) {
                synchronized (databaseClass) {
                    if (ConnectDatabase.instance == null) {
                        RoomDatabase.Builder<ConnectDatabase> builder = ComponentActivity.Api19Impl.N(application.getApplicationContext(), databaseClass, "connect.db");
                        RoomDatabase.Callback callback = ConnectDatabase.openCallback;
                        builder.addCallback(callback);
                        ConnectDatabase.instance = (ConnectDatabase) builder.build();
                    }
                }
            }
            // The shared instance is read inside the lock, so a concurrent build's assignment is
            // seen.
            connectDatabase = ConnectDatabase.instance;
        }
        this.deviceDao = connectDatabase.deviceDao();
    }
}
