package com.ralteza.screenmirroring.remotetv.videocast.app;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.DeviceDao;
import unnamed.DeviceDaoImpl;

// Trình triển khai lớp cơ sở dữ liệu sử dụng Room
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectDatabase_Impl extends ConnectDatabase {
    // đối tượng truy cập dữ liệu, được khởi tạo khi cần
    public volatile DeviceDao deviceDao;

    // phương thức để tạo trình trợ giúp mở cơ sở dữ liệu
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // lớp trợ giúp được sử dụng để quản lý tạo và quản lý phiên bản cơ sở dữ liệu
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables( SupportSQLiteDatabase db) {
                // tạo bảng để lưu trữ thiết bị đã lưu
                db.execSQL("CREATE TABLE IF NOT EXISTS `device_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_ipAddress` TEXT, `_friendlyName` TEXT, `_modelName` TEXT, `_modelNumber` TEXT, `_lastKnownIPAddress` TEXT, `_lastSeenOnWifi` TEXT, `_lastConnected` INTEGER NOT NULL, `_lastDetection` INTEGER NOT NULL, `_serviceId` TEXT)");
                // cập nhật bảng chính với mã băm danh tính
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash. It must equal the first hash passed to
                // RoomOpenHelper below, or the database on disk is treated as a different schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8795fe41ce906cc1123c1b747e801ed')");
            }

            @Override
            public void dropAllTables( SupportSQLiteDatabase db) {
                // loại bỏ tất cả các bảng
                db.execSQL("DROP TABLE IF EXISTS `device_table`");
                if (mCallbacks != null) {
                    // chỉ kiểm tra các callback khác null
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate( SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    // gọi lại sau khi các bảng được tạo
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen( SupportSQLiteDatabase db) {
                // The database reference is stored before the invalidation tracker and the
                // callbacks run, so both can use it during open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    // gọi lại sau khi các bảng được mở
                    for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate( SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate( SupportSQLiteDatabase db) {
                // dọn dẹp
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema( SupportSQLiteDatabase db) {
                // xác thực cấu trúc
                final HashMap<String, TableInfo.Column> _columnsDeviceTable = new HashMap<String, TableInfo.Column>(10);
                // These entries must match the CREATE TABLE statement above. id, _lastConnected
                // and _lastDetection are INTEGER NOT NULL, and every other column is nullable
                // TEXT.
                _columnsDeviceTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDeviceTable.put("_ipAddress", new TableInfo.Column("_ipAddress", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("_friendlyName", new TableInfo.Column("_friendlyName", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("_modelName", new TableInfo.Column("_modelName", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("_modelNumber", new TableInfo.Column("_modelNumber", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("_lastKnownIPAddress", new TableInfo.Column("_lastKnownIPAddress", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("_lastSeenOnWifi", new TableInfo.Column("_lastSeenOnWifi", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("_lastConnected", new TableInfo.Column("_lastConnected", "INTEGER", true, 0, null, 1));
                _columnsDeviceTable.put("_lastDetection", new TableInfo.Column("_lastDetection", "INTEGER", true, 0, null, 1));
                _columnsDeviceTable.put("_serviceId", new TableInfo.Column("_serviceId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceTable = new TableInfo("device_table", _columnsDeviceTable, _foreignKeysDeviceTable, _indicesDeviceTable);
                final TableInfo _existingDeviceTable = TableInfo.read(db, "device_table");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message shows the expected and found layouts side by side.
                if (!_infoDeviceTable.equals(_existingDeviceTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "device_table(com.ralteza.screenmirroring.remotetv.videocast.model.DeviceSaved).\n"
                            + " Expected:\n" + _infoDeviceTable + "\n"
                            + " Found:\n" + _existingDeviceTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f8795fe41ce906cc1123c1b747e801ed", "7daba92b1b0db24e7b4c3b57d69973a3");
        final Context _context = config.context;
        final String _name = config.name;
        // The context is checked only after the delegate is built; a null context stops here
        // before any helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, openHelper, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /** Empties device_table in one transaction, as Room's generated code does. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `device_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    // phương thức để tạo một bộ theo dõi làm mất hiệu lực
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so device_table is the only table tracked for invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_table");
    }

    // Phương thức để trả về các phụ thuộc của DAO
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _daoClassesToDependencies = new HashMap<Class<?>, List<Class<?>>>();
        // thêm phụ thuộc vào DAO
        _daoClassesToDependencies.put(DeviceDao.class, Collections.emptyList());
        return _daoClassesToDependencies;
    }

    // Phương thức để tạo bản chuyển đổi tự động
    @Override
    public List<Migration> getAutoMigrations( Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto migrations, which matches the single schema version 1 given to the
        // delegate.
        return Arrays.asList();
    }

    // Phương thức để trả về các lớp yêu cầu bản chuyển đổi tự động không chuẩn
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Phương thức để trả về lớp triển khai của DAO
    @Override
    public DeviceDao deviceDao() {
        // This is double-checked locking. The field is volatile, so the unlocked read sees a fully
        // built object. The second check inside the lock stops two threads from each creating a
        // DeviceDaoImpl.
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized(this) {
                if(deviceDao == null) {
                    deviceDao = new DeviceDaoImpl(this);
                }
                return deviceDao;
            }
        }
    }
}
