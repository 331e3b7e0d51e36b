/*
 * Implements the Room database behind IRDatabase with a single IRCode table. Room calls
 * createOpenHelper to get a helper whose delegate does four jobs: it creates the table on first
 * open, records the schema hash, checks the table's shape during validation, and on each open
 * stores the database and starts the invalidation tracker before any user callback runs.
 * createInvalidationTracker watches only IRCode, and no migrations, auto-migration specs or type
 * converters are declared. getIrCodeDao lazily builds one ItemResolverImpl per database instance
 * and returns that same object on every later call.
 */
package com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.irtv.dao;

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

import unnamed.ItemResolver;
import unnamed.ItemResolverImpl;

public final class IRDatabase_Impl extends IRDatabase {
        public volatile ItemResolver _iRCodeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The two hash strings passed after the delegate are the
    // identity hash and the legacy hash, which Room compares with the value stored in
    // room_master_table when it opens an existing file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is a NOT NULL integer primary key, while button and code are nullable text.
        // onValidateSchema expects exactly these three columns, so changing one place means
        // changing the other and the hashes as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IRCode` (`id` INTEGER NOT NULL, `button` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row that holds the identity hash,
        // even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '108227125a26f0c123769043dd294bf4')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `IRCode`");
        if (IRDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IRDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(IRDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs only when the database file is first created, after createAllTables, and passes the
        // database to each registered callback in list order.
        if (IRDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IRDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IRDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so a
        // callback that queries or observes tables finds them ready.
        IRDatabase_Impl.this.mDatabase = db;
        IRDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (IRDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IRDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IRDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The Column arguments are the name, the SQL type, a not-null flag, the primary-key
        // position (1 for id, 0 for the others), the default value and a created-from flag.
        final HashMap<String, TableInfo.Column> _columnsIRCode = new HashMap<String, TableInfo.Column>(3);
        _columnsIRCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIRCode.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, 1));
        _columnsIRCode.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIRCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIRCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIRCode = new TableInfo("IRCode", _columnsIRCode, _foreignKeysIRCode, _indicesIRCode);
        // TableInfo.read loads the table as it exists on disk, and equals compares columns,
        // foreign keys and indices. On a mismatch the result carries false plus both descriptions,
        // which makes Room refuse the open.
        final TableInfo _existingIRCode = TableInfo.read(db, "IRCode");
        if (!_infoIRCode.equals(_existingIRCode)) {
          return new RoomOpenHelper.ValidationResult(false, "IRCode(com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.irtv.dao.IRCode).\n"
                  + " Expected:\n" + _infoIRCode + "\n"
                  + " Found:\n" + _existingIRCode);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "108227125a26f0c123769043dd294bf4", "561866bed4ce571a1ea1fc614f411e49");
    final Context context = configuration.context;
    final String name = configuration.name;
    // A null context is rejected after the delegate is built but before the factory is asked for a
    // helper.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
    return configuration.sqliteOpenHelperFactory.create(config);
  }

  /** Empties IRCode in one transaction, as Room's generated code does. */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    assertNotMainThread();
    beginTransaction();
    try {
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `IRCode`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only IRCode is observed. The maps are empty because there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IRCode");
  }

  /**
   * Returns an empty list because this schema declares no automatic migrations.
   * getRequiredAutoMigrationSpecs is likewise empty.
   */
  @Override
  public List<Migration> getAutoMigrations(
          final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ItemResolver is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(ItemResolver.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ItemResolver getIrCodeDao() {
    // Double-checked locking: the volatile field gives a lock-free fast path once the value is
    // set. The second null check inside the lock stops two threads from each building an
    // ItemResolverImpl.
    if (_iRCodeDao != null) {
      return _iRCodeDao;
    } else {
      synchronized(this) {
        if(_iRCodeDao == null) {
          _iRCodeDao = new ItemResolverImpl(this);
        }
        return _iRCodeDao;
      }
    }
  }
}
