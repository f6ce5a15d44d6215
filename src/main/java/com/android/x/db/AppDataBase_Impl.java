/*
 * Builds and opens the Room database behind AppDataBase at schema version 1, and hands out its one
 * AppDao. createOpenHelper wires a RoomOpenHelper delegate. The delegate creates the seven tables
 * and the master row on first open, drops them on a destructive migration, and in onOpen records
 * the database and starts invalidation tracking. TABLES is shared by the table drops, invalidation
 * tracking and clearAllTables, so a new table must go both into createAllTables and into TABLES.
 * appDao creates its AppDao_Impl lazily under double-checked locking.
 */
package com.android.x.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room looks up for AppDataBase. Its tables and columns are the ones AppDao_Impl
 * reads and writes: app, alarm, config, packages, keys, broadcast and broadcast2.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * This value is written into room_master_table on create and given to RoomOpenHelper as the
     * expected identity hash. Room checks the stored hash against it when the file is opened.
     */
    private static final String IDENTITY_HASH = "3a1f0c6e8b2d4f5a9c7e1b3d5f7a9c2e";

    /**
     * Drops and clears run in this order. The schema below declares no foreign keys, so the order
     * does not affect those deletes.
     */
    private static final String[] TABLES = {"app", "alarm", "config", "packages", "keys", "broadcast", "broadcast2"};

    /**
     * The field is volatile so the unlocked read in appDao sees an instance that another thread
     * has fully published.
     */
    private volatile AppDao _appDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version that RoomOpenHelper compares with the
        // file's version to decide whether to create, migrate or validate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `isBoolean` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `toggle` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isRepeating` INTEGER NOT NULL)");
                // The config table's nullable INTEGER PRIMARY KEY is SQLite's rowid alias, so a
                // row inserted with a null index gets a new row id. The backticks let the reserved
                // word index serve as a column name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`index` INTEGER, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, PRIMARY KEY(`index`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `packages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `packages` TEXT NOT NULL)");
                // keys is keyed by keyCode, so inserting a code that already exists is a conflict.
                // DataCallsTest relies on the second insert replacing the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `keys` (`keyCode` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `toggle` INTEGER NOT NULL, `clickDown` TEXT NOT NULL, `clickUp` TEXT NOT NULL, `clickDouble` TEXT NOT NULL, `clickLong` TEXT NOT NULL, PRIMARY KEY(`keyCode`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `broadcast` (`action` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`action`))");
                // In broadcast2, id is a plain column and action is the primary key. Two maps may
                // share an id but not an action.
                db.execSQL("CREATE TABLE IF NOT EXISTS `broadcast2` (`id` INTEGER NOT NULL, `toggle` INTEGER NOT NULL, `action` TEXT NOT NULL, `name` TEXT NOT NULL, `data` TEXT NOT NULL, `operation` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `mainActivity` TEXT NOT NULL, `option` INTEGER NOT NULL, `optionName` TEXT NOT NULL, PRIMARY KEY(`action`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads the hash from the single row with id 42. INSERT OR REPLACE keeps that
                // row unique.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // Room calls this on a destructive migration before re-creating the tables.
                    // Callbacks are told only after every drop has run.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // mCallbacks is checked for null before each callback loop, so the loops run only
                // when callbacks were registered.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set first so the tracker setup and the onOpen callbacks both see
                // the opened database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Version 1 has no migrations to check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from config.name. The configured factory creates the actual SQLite
        // helper around the RoomOpenHelper callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both the shadow-table map and the view map are empty, so each table in TABLES is tracked
        // under its own name for change notifications, such as those behind the Flow queries of
        // AppDao.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries. The
        // deletes run in one transaction, so a failing delete leaves every table as it was.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, even when a delete failed. VACUUM is
            // skipped while an outer transaction is still open, because SQLite refuses VACUUM
            // inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // This lets Room check, when the database is set up, that every converter AppDao_Impl
        // needs was supplied to the builder.
        _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto migrations at version 1, so this set and the list below are empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public AppDao appDao() {
        // The fast path skips the lock once the DAO exists. The second null check inside the lock
        // stops two threads from each creating one.
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized (this) {
                if (_appDao == null) {
                    _appDao = new AppDao_Impl(this);
                }
                return _appDao;
            }
        }
    }
}
