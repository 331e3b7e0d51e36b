/*
 * Builds DatabaseProvider on the Robolectric application and runs its DeviceDao on
 * ConnectDatabase.ioExecutor. It checks that a saved DeviceSaved row lands in the connect.db file
 * with its fields kept and an id assigned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralteza.screenmirroring.remotetv.videocast.app.ConnectDatabase;
import com.ralteza.screenmirroring.remotetv.videocast.model.DeviceSaved;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** DatabaseProvider opens connect.db on the Room runtime; a saved TV goes in and comes back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {
    @Test
    public void savedDeviceIsWrittenToAndReadBackFromConnectDb() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceDao dao = new DatabaseProvider(app).deviceDao;
        // The first read creates the database, which queues the table's first refresh on the I/O
        // thread; the write is queued after it, as the app's own work is.
        ConnectDatabase.ioExecutor.submit(dao::getAll).get();
        DeviceSaved tv = new DeviceSaved();
        tv.ipAddress = "127.0.0.1";
        tv.friendlyName = "Living room";
        tv.serviceId = "webOS TV";
        tv.lastConnected = 1234L;
        // The insert and the read-back run in one task on the same executor, so the read sees the
        // insert; get() blocks the test until both are done.
        List<DeviceSaved> saved = ConnectDatabase.ioExecutor.submit(() -> {
            dao.insert(tv);
            return dao.getAll();
        }).get();

        assertTrue(app.getDatabasePath("connect.db").exists());
        assertEquals(1, saved.size());
        assertEquals("Living room", saved.get(0).friendlyName);
        assertEquals("webOS TV", saved.get(0).serviceId);
        assertEquals(1234L, saved.get(0).lastConnected);
        // The test never sets id, so a value above zero comes from the database.
        assertTrue(saved.get(0).id > 0);
    }
}
