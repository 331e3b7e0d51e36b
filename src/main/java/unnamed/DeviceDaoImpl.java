/*
 * Implements the saved-TV DAO with two prepared pieces built in the constructor: an insertion
 * adapter for single rows and a shared delete statement. insert and deleteAll each run inside a
 * transaction that commits only when the statement finishes without throwing. getAll runs one
 * ordered query and copies every cursor row into a new DeviceSaved. Each method returns its pooled
 * statements and queries in finally blocks, so they are reused after failures too.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralteza.screenmirroring.remotetv.videocast.model.DeviceSaved;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DeviceDao} on Room, written by hand in the shape Room's compiler gives (the compiler
 * does not run here): inserts bind the row's values as statement parameters.
 */
public final class DeviceDaoImpl implements DeviceDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DeviceSaved> insertion;
    private final SharedSQLiteStatement deletion;

    public DeviceDaoImpl(RoomDatabase database) {
        this.database = database;
        insertion = new EntityInsertionAdapter<DeviceSaved>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL rather than 0; OR REPLACE makes a row that
                // clashes on a unique key overwrite the stored row instead of failing.
                return "INSERT OR REPLACE INTO `device_table` (`id`,`_ipAddress`,`_friendlyName`,`_modelName`,`_modelNumber`,"
                        + "`_lastKnownIPAddress`,`_lastSeenOnWifi`,`_lastConnected`,`_lastDetection`,`_serviceId`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DeviceSaved d) {
                statement.bindLong(1, d.id);
                // The six text columns sit at parameters 2 to 7 in column order: i = 0 binds
                // ipAddress at 2 and i = 5 binds lastSeenOnWifi at 7, so this array's order must
                // match the column list.
                String[] texts = {d.ipAddress, d.friendlyName, d.modelName, d.modelNumber, d.lastKnownIPAddress, d.lastSeenOnWifi};
                for (int i = 0; i < texts.length; i++) {
                    bindText(statement, 2 + i, texts[i]);
                }
                statement.bindLong(8, d.lastConnected);
                statement.bindLong(9, d.lastDetection);
                bindText(statement, 10, d.serviceId);
            }
        };
        deletion = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM device_table";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Nulls go through bindNull because the statement's bindString does not take a null value.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(DeviceSaved device) {
        // Room's check refuses a call made within a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertion.insert(device);
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, as when insert throws, ending the transaction
            // rolls the insert back.
            database.endTransaction();
        }
    }

    @Override
    public List<DeviceSaved> getAll() {
        // The query has no bound arguments; an empty table gives an empty list, not null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device_table ORDER BY _lastConnected DESC", 0);
        database.assertNotSuspendingTransaction();
        // No copy of the cursor and no cancellation signal are requested.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<DeviceSaved> devices = new ArrayList<>();
            while (cursor.moveToNext()) {
                DeviceSaved d = new DeviceSaved();
                // getColumnIndexOrThrow throws if a column is missing, so a schema lacking any of
                // these names fails the whole read.
                d.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                d.ipAddress = cursor.getString(cursor.getColumnIndexOrThrow("_ipAddress"));
                d.friendlyName = cursor.getString(cursor.getColumnIndexOrThrow("_friendlyName"));
                d.modelName = cursor.getString(cursor.getColumnIndexOrThrow("_modelName"));
                d.modelNumber = cursor.getString(cursor.getColumnIndexOrThrow("_modelNumber"));
                d.lastKnownIPAddress = cursor.getString(cursor.getColumnIndexOrThrow("_lastKnownIPAddress"));
                d.lastSeenOnWifi = cursor.getString(cursor.getColumnIndexOrThrow("_lastSeenOnWifi"));
                d.lastConnected = cursor.getLong(cursor.getColumnIndexOrThrow("_lastConnected"));
                d.lastDetection = cursor.getLong(cursor.getColumnIndexOrThrow("_lastDetection"));
                d.serviceId = cursor.getString(cursor.getColumnIndexOrThrow("_serviceId"));
                devices.add(d);
            }
            return devices;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deletion.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement goes back for reuse only after the transaction has ended.
            deletion.release(statement);
        }
    }
}
