/*
 * Implements the AppDao data-access interface on a Room database, covering seven tables: app,
 * alarm, config, packages, keys, broadcast2 and broadcast. The constructor builds every write
 * adapter and shared statement once. Each one pairs a single SQL string with a bind step that
 * copies bean getters into numbered placeholders. Write methods run one adapter or statement
 * inside a begin/success/end transaction on the caller's thread. Read methods either run a pooled
 * query once and map each cursor row into a bean, or give that mapping to a LiveData or Flow that
 * re-runs it whenever a listed table changes. All of them go through the one RoomDatabase passed
 * to the constructor.
 */
package com.android.x.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room rejects the blocking methods here on the main thread unless the database was built to allow
 * main-thread queries, so callers run them on a worker thread. The LiveData and Flow methods
 * return at once: they only acquire a query object and wrap it, and the querying happens later,
 * when the result is observed or collected.
 */
public final class AppDao_Impl implements AppDao {
    /**
     * Single database handle shared by every adapter, shared statement and query in this class.
     * Each write method opens and closes its own transaction on it. Each read passes it to
     * DBUtil.query or to the LiveData and Flow builders.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter for app rows using OR REPLACE. When the new row collides with an existing one
     * on a primary or unique key, SQLite deletes the old row and inserts the new one instead of
     * failing. Only insertReplace uses it.
     */
    private final EntityInsertionAdapter<AppBean> __insertionAdapterOfAppBean;

    /**
     * Second insert adapter for the same app table, differing only in OR ABORT, which makes a
     * conflicting insert throw instead of overwriting. insert(AppBean) and insertAppList use it,
     * so those two entry points fail on duplicates where insertReplace overwrites.
     */
    private final EntityInsertionAdapter<AppBean> __insertionAdapterOfAppBean_1;

    /**
     * Insert adapter for alarm rows. insert(AlarmBean) uses it through insertAndReturnId, which
     * makes it the one insert in this class whose new row id reaches the caller.
     */
    private final EntityInsertionAdapter<AlarmBean> __insertionAdapterOfAlarmBean;

    /**
     * OR REPLACE insert for config rows, used by insert(ConfigBean). The OR ABORT twin below is
     * used by insertAll, so a single config write overwrites a conflicting row while a batch write
     * fails on one.
     */
    private final EntityInsertionAdapter<ConfigBean> __insertionAdapterOfConfigBean;

    private final EntityInsertionAdapter<ConfigBean> __insertionAdapterOfConfigBean_1;

    /**
     * OR ABORT insert for packages rows, used by insertPackages. This table has no replacing
     * variant, so a key clash makes the whole batch throw.
     */
    private final EntityInsertionAdapter<PackageList> __insertionAdapterOfPackageList;

    /**
     * OR REPLACE insert for keys rows, used by insertKey. It binds keyCode exactly as the bean
     * holds it instead of letting the database choose a key.
     */
    private final EntityInsertionAdapter<KeyBean> __insertionAdapterOfKeyBean;

    /**
     * OR REPLACE insert for broadcast2 rows. Delete and update for this table match on action, not
     * on the id this adapter writes.
     */
    private final EntityInsertionAdapter<BroadcastBean> __insertionAdapterOfBroadcastBean;

    /**
     * OR REPLACE insert for broadcast, a two-column table whose rows are read, updated and deleted
     * by action.
     */
    private final EntityInsertionAdapter<Broadcast> __insertionAdapterOfBroadcast;

    /**
     * Each delete adapter binds one key column from the bean and ignores its other fields: app and
     * alarm by id, config by index, keys by keyCode, broadcast2 and broadcast by action.
     */
    private final EntityDeletionOrUpdateAdapter<AppBean> __deletionAdapterOfAppBean;

    private final EntityDeletionOrUpdateAdapter<AlarmBean> __deletionAdapterOfAlarmBean;

    private final EntityDeletionOrUpdateAdapter<ConfigBean> __deletionAdapterOfConfigBean;

    private final EntityDeletionOrUpdateAdapter<KeyBean> __deletionAdapterOfKeyBean;

    private final EntityDeletionOrUpdateAdapter<BroadcastBean> __deletionAdapterOfBroadcastBean;

    private final EntityDeletionOrUpdateAdapter<Broadcast> __deletionAdapterOfBroadcast;

    /**
     * Update adapters rewrite every column of a row and find it with the same key column the
     * matching delete adapter uses. packages has an update adapter but no delete adapter; its rows
     * are removed by type through the shared statement further down.
     */
    private final EntityDeletionOrUpdateAdapter<AppBean> __updateAdapterOfAppBean;

    private final EntityDeletionOrUpdateAdapter<AlarmBean> __updateAdapterOfAlarmBean;

    private final EntityDeletionOrUpdateAdapter<ConfigBean> __updateAdapterOfConfigBean;

    private final EntityDeletionOrUpdateAdapter<PackageList> __updateAdapterOfPackageList;

    private final EntityDeletionOrUpdateAdapter<KeyBean> __updateAdapterOfKeyBean;

    private final EntityDeletionOrUpdateAdapter<BroadcastBean> __updateAdapterOfBroadcastBean;

    private final EntityDeletionOrUpdateAdapter<Broadcast> __updateAdapterOfBroadcast;

    /**
     * Shared statements for the three bulk deletes. Each one compiles its SQL on first acquire and
     * must be handed back with release after every use, so that later calls can reuse it instead
     * of compiling again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteApp;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeletePackages;

    /**
     * Builds every adapter and shared statement up front against the given database. Each
     * anonymous subclass supplies only its SQL through createQuery and, for adapters, how a bean
     * fills that SQL's placeholders. Placeholder positions in bind must stay in step with the
     * column list in createQuery, because parameters are matched by index, not by name.
     */
    public AppDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppBean = new EntityInsertionAdapter<AppBean>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through.
                // For example, id 0 is written as NULL while id 7 stays 7. If id is SQLite's
                // integer primary key, a NULL there makes SQLite pick a fresh rowid for the row.
                return "INSERT OR REPLACE INTO `app` (`id`,`packageName`,`isBoolean`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AppBean value) {
                // Parameter 1 is the id that nullif checks. Parameters 2 and 3 follow the column
                // order of the INSERT above.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getPackageName());
                final int _tmp;
                // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for
                // false. Every read path in this class turns any nonzero value back into true.
                _tmp = value.isBoolean() ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }
        };
        this.__insertionAdapterOfAppBean_1 = new EntityInsertionAdapter<AppBean>(__db) {
            @Override
            protected String createQuery() {
                // Same columns and binding as the REPLACE adapter above. With OR ABORT, a clash on
                // a primary or unique key raises SQLiteConstraintException and undoes this
                // statement. The calling method then never reaches setTransactionSuccessful, so
                // the rest of its transaction is rolled back too.
                return "INSERT OR ABORT INTO `app` (`id`,`packageName`,`isBoolean`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AppBean value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getPackageName());
                final int _tmp;
                _tmp = value.isBoolean() ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }
        };
        this.__insertionAdapterOfAlarmBean = new EntityInsertionAdapter<AlarmBean>(__db) {
            @Override
            protected String createQuery() {
                // Five columns in this order. bind fills them with id, toggle, hour, minute and
                // isRepeating, turning the two flags into 1 or 0. An id of 0 goes through nullif
                // as for app rows, and insertAndReturnId then reports the rowid the row actually
                // got.
                return "INSERT OR ABORT INTO `alarm` (`id`,`toggle`,`hour`,`minute`,`isRepeating`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AlarmBean value) {
                stmt.bindLong(1, value.getId());
                final int _tmp;
                _tmp = value.getToggle() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                // Hour and minute are stored exactly as the bean holds them. No range check is
                // made here, so whatever values the bean carries reach the table.
                stmt.bindLong(3, value.getHour());
                stmt.bindLong(4, value.getMinute());
                final int _tmp_1;
                _tmp_1 = value.isRepeating() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.__insertionAdapterOfConfigBean = new EntityInsertionAdapter<ConfigBean>(__db) {
            @Override
            protected String createQuery() {
                // Unlike app and alarm, index is bound without nullif, so an index of 0 is stored
                // as 0. Only a null Integer index produces NULL.
                return "INSERT OR REPLACE INTO `config` (`index`,`key`,`value`,`isShow`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ConfigBean value) {
                // getIndex returns a boxed Integer, so a null index has to go through bindNull;
                // unboxing it for bindLong would throw NullPointerException.
                if (value.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getIndex());
                }
                stmt.bindString(2, value.getKey());
                final int _tmp;
                // Both value and isShow are flags, each stored as 1 or 0.
                _tmp = value.getValue() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isShow() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.__insertionAdapterOfConfigBean_1 = new EntityInsertionAdapter<ConfigBean>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT twin of the config adapter above, with identical binding; only the
                // conflict clause differs.
                return "INSERT OR ABORT INTO `config` (`index`,`key`,`value`,`isShow`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ConfigBean value) {
                if (value.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getIndex());
                }
                stmt.bindString(2, value.getKey());
                final int _tmp;
                _tmp = value.getValue() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isShow() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.__insertionAdapterOfPackageList = new EntityInsertionAdapter<PackageList>(__db) {
            @Override
            protected String createQuery() {
                // Packages rows use nullif on id like app rows. type is a plain integer, and
                // packages is a single string column holding whatever text the bean carries.
                return "INSERT OR ABORT INTO `packages` (`id`,`type`,`packages`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PackageList value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getType());
                stmt.bindString(3, value.getPackages());
            }
        };
        this.__insertionAdapterOfKeyBean = new EntityInsertionAdapter<KeyBean>(__db) {
            @Override
            protected String createQuery() {
                // Seven columns. keyCode is bound directly, so the caller chooses it, and OR
                // REPLACE overwrites any row that conflicts on a primary or unique key.
                return "INSERT OR REPLACE INTO `keys` (`keyCode`,`keyName`,`toggle`,`clickDown`,`clickUp`,`clickDouble`,`clickLong`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KeyBean value) {
                stmt.bindLong(1, value.getKeycode());
                stmt.bindString(2, value.getKeyname());
                // toggle is an int on KeyBean and is bound unchanged rather than folded to 1 or 0.
                // A value such as 3 is stored and read back as 3.
                stmt.bindLong(3, value.getToggle());
                stmt.bindString(4, value.getClickDown());
                stmt.bindString(5, value.getClickUp());
                stmt.bindString(6, value.getClickDouble());
                stmt.bindString(7, value.getClickLong());
            }
        };
        this.__insertionAdapterOfBroadcastBean = new EntityInsertionAdapter<BroadcastBean>(__db) {
            @Override
            protected String createQuery() {
                // Ten columns bound in the listed order. id has no nullif here, so an id of 0 is
                // stored as 0 rather than becoming NULL.
                return "INSERT OR REPLACE INTO `broadcast2` (`id`,`toggle`,`action`,`name`,`data`,`operation`,`packageName`,`mainActivity`,`option`,`optionName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, BroadcastBean value) {
                // Positions 1 to 10 must match the column list above one for one. toggle,
                // operation and option are ints stored unchanged.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getToggle());
                stmt.bindString(3, value.getAction());
                stmt.bindString(4, value.getName());
                stmt.bindString(5, value.getData());
                stmt.bindLong(6, value.getOperation());
                stmt.bindString(7, value.getPackageName());
                stmt.bindString(8, value.getMainActivity());
                stmt.bindLong(9, value.getOption());
                stmt.bindString(10, value.getOptionName());
            }
        };
        this.__insertionAdapterOfBroadcast = new EntityInsertionAdapter<Broadcast>(__db) {
            @Override
            protected String createQuery() {
                // This table has only two columns, action and name.
                return "INSERT OR REPLACE INTO `broadcast` (`action`,`name`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Broadcast value) {
                stmt.bindString(1, value.getAction());
                stmt.bindString(2, value.getName());
            }
        };
        this.__deletionAdapterOfAppBean = new EntityDeletionOrUpdateAdapter<AppBean>(__db) {
            @Override
            protected String createQuery() {
                // Deletes the rows whose id equals the bean's id; no other bean field plays a
                // part.
                return "DELETE FROM `app` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AppBean value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfAlarmBean = new EntityDeletionOrUpdateAdapter<AlarmBean>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `alarm` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AlarmBean value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfConfigBean = new EntityDeletionOrUpdateAdapter<ConfigBean>(__db) {
            @Override
            protected String createQuery() {
                // Matches by index. For a bean with a null index, the bound NULL makes the
                // condition index = NULL, which SQL never treats as true, so no row is deleted.
                return "DELETE FROM `config` WHERE `index` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ConfigBean value) {
                if (value.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getIndex());
                }
            }
        };
        this.__deletionAdapterOfKeyBean = new EntityDeletionOrUpdateAdapter<KeyBean>(__db) {
            @Override
            protected String createQuery() {
                // Removes keys rows by keyCode alone, whatever their other columns hold.
                return "DELETE FROM `keys` WHERE `keyCode` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KeyBean value) {
                stmt.bindLong(1, value.getKeycode());
            }
        };
        this.__deletionAdapterOfBroadcastBean = new EntityDeletionOrUpdateAdapter<BroadcastBean>(__db) {
            @Override
            protected String createQuery() {
                // Removes every broadcast2 row whose action equals the bean's action, whatever its
                // id, so two rows sharing an action are both removed.
                return "DELETE FROM `broadcast2` WHERE `action` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, BroadcastBean value) {
                stmt.bindString(1, value.getAction());
            }
        };
        this.__deletionAdapterOfBroadcast = new EntityDeletionOrUpdateAdapter<Broadcast>(__db) {
            @Override
            protected String createQuery() {
                // Same action-based match, for the two-column broadcast table.
                return "DELETE FROM `broadcast` WHERE `action` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Broadcast value) {
                stmt.bindString(1, value.getAction());
            }
        };
        this.__updateAdapterOfAppBean = new EntityDeletionOrUpdateAdapter<AppBean>(__db) {
            @Override
            protected String createQuery() {
                // The id is bound twice, once as the new value and once as the WHERE match. An
                // update therefore finds the row by the bean's current id and rewrites the other
                // columns; it cannot move a row to a different id.
                return "UPDATE OR ABORT `app` SET `id` = ?,`packageName` = ?,`isBoolean` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AppBean value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getPackageName());
                final int _tmp;
                _tmp = value.isBoolean() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                // Fourth placeholder, the WHERE id. It must use the same getter as placeholder 1.
                stmt.bindLong(4, value.getId());
            }
        };
        this.__updateAdapterOfAlarmBean = new EntityDeletionOrUpdateAdapter<AlarmBean>(__db) {
            @Override
            protected String createQuery() {
                // Same pattern for alarms: six placeholders, the sixth being the id that selects
                // the row.
                return "UPDATE OR ABORT `alarm` SET `id` = ?,`toggle` = ?,`hour` = ?,`minute` = ?,`isRepeating` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AlarmBean value) {
                stmt.bindLong(1, value.getId());
                final int _tmp;
                _tmp = value.getToggle() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getHour());
                stmt.bindLong(4, value.getMinute());
                final int _tmp_1;
                _tmp_1 = value.isRepeating() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                stmt.bindLong(6, value.getId());
            }
        };
        this.__updateAdapterOfConfigBean = new EntityDeletionOrUpdateAdapter<ConfigBean>(__db) {
            @Override
            protected String createQuery() {
                // Matched by index. A bean with a null index binds NULL in both places, and since
                // index = NULL is never true, the statement updates nothing.
                return "UPDATE OR ABORT `config` SET `index` = ?,`key` = ?,`value` = ?,`isShow` = ? WHERE `index` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ConfigBean value) {
                if (value.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getIndex());
                }
                stmt.bindString(2, value.getKey());
                final int _tmp;
                _tmp = value.getValue() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isShow() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                // Repeats the null check for the WHERE parameter at position 5.
                if (value.getIndex() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getIndex());
                }
            }
        };
        this.__updateAdapterOfPackageList = new EntityDeletionOrUpdateAdapter<PackageList>(__db) {
            @Override
            protected String createQuery() {
                // Finds a packages row by id and rewrites its type and packages columns.
                return "UPDATE OR ABORT `packages` SET `id` = ?,`type` = ?,`packages` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PackageList value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getType());
                stmt.bindString(3, value.getPackages());
                stmt.bindLong(4, value.getId());
            }
        };
        this.__updateAdapterOfKeyBean = new EntityDeletionOrUpdateAdapter<KeyBean>(__db) {
            @Override
            protected String createQuery() {
                // keyCode is both the first SET value and the eighth placeholder, the WHERE match.
                return "UPDATE OR ABORT `keys` SET `keyCode` = ?,`keyName` = ?,`toggle` = ?,`clickDown` = ?,`clickUp` = ?,`clickDouble` = ?,`clickLong` = ? WHERE `keyCode` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KeyBean value) {
                stmt.bindLong(1, value.getKeycode());
                stmt.bindString(2, value.getKeyname());
                stmt.bindLong(3, value.getToggle());
                stmt.bindString(4, value.getClickDown());
                stmt.bindString(5, value.getClickUp());
                stmt.bindString(6, value.getClickDouble());
                stmt.bindString(7, value.getClickLong());
                stmt.bindLong(8, value.getKeycode());
            }
        };
        this.__updateAdapterOfBroadcastBean = new EntityDeletionOrUpdateAdapter<BroadcastBean>(__db) {
            @Override
            protected String createQuery() {
                // broadcast2 rows are found by action, not id, and id is one of the columns
                // rewritten. Every row with that action receives the bean's values, including its
                // id.
                return "UPDATE OR ABORT `broadcast2` SET `id` = ?,`toggle` = ?,`action` = ?,`name` = ?,`data` = ?,`operation` = ?,`packageName` = ?,`mainActivity` = ?,`option` = ?,`optionName` = ? WHERE `action` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, BroadcastBean value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getToggle());
                stmt.bindString(3, value.getAction());
                stmt.bindString(4, value.getName());
                stmt.bindString(5, value.getData());
                stmt.bindLong(6, value.getOperation());
                stmt.bindString(7, value.getPackageName());
                stmt.bindString(8, value.getMainActivity());
                stmt.bindLong(9, value.getOption());
                stmt.bindString(10, value.getOptionName());
                // Eleventh placeholder, the action used by the WHERE clause.
                stmt.bindString(11, value.getAction());
            }
        };
        this.__updateAdapterOfBroadcast = new EntityDeletionOrUpdateAdapter<Broadcast>(__db) {
            @Override
            protected String createQuery() {
                // Because action is set to the same value it is matched on, only name actually
                // changes in the broadcast row.
                return "UPDATE OR ABORT `broadcast` SET `action` = ?,`name` = ? WHERE `action` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Broadcast value) {
                stmt.bindString(1, value.getAction());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getAction());
            }
        };
        this.__preparedStmtOfDeleteApp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every app row, with no filter.
                final String _query = "DELETE FROM app";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the whole config table; no other table is touched. deleteAll is the
                // method that runs it.
                final String _query = "DELETE from config";
                return _query;
            }
        };
        this.__preparedStmtOfDeletePackages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only the packages rows with the given type. deletePackages binds the
                // single placeholder.
                final String _query = "DELETE FROM packages where type=(?)";
                return _query;
            }
        };
    }

    /**
     * Inserts any number of app rows with OR REPLACE inside one transaction, so either all rows
     * are written or, if one throws, none are. An empty array runs no insert and commits an empty
     * transaction.
     */
    @Override
    public void insertReplace(AppBean... app) {
        // Room throws IllegalStateException here when a blocking call is made from a coroutine
        // context that carries a suspending transaction this thread is not running.
        __db.assertNotSuspendingTransaction();
        // Every write method here follows the same pattern: beginTransaction, then
        // setTransactionSuccessful, then endTransaction in finally. If the adapter throws, success
        // is never marked and endTransaction rolls the work back. Leaving out endTransaction would
        // keep the transaction open on this thread and block later writes.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppBean.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Single app insert with OR ABORT. A row that conflicts on a primary or unique key makes this
     * method throw SQLiteConstraintException and commit nothing.
     */
    @Override
    public void insert(AppBean app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppBean_1.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the rowid SQLite reports for the new alarm row. It is read from the insert before
     * the transaction ends, so a bean with id 0 gets back the id the database assigned.
     */
    @Override
    public long insert(AlarmBean alarmBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfAlarmBean.insertAndReturnId(alarmBean);
            __db.setTransactionSuccessful();
            // The result is returned from inside try, but the finally block still runs
            // endTransaction first, so the caller only receives the id after the commit.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Single config insert with OR REPLACE. Writing a config whose primary or unique key matches
     * an existing row overwrites that row instead of failing.
     */
    @Override
    public void insert(ConfigBean config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConfigBean.insert(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Uses the same OR ABORT adapter as insert(AppBean), but for many rows in one transaction. If
     * the third of five rows conflicts, the exception escapes before setTransactionSuccessful and
     * the first two rows are rolled back as well.
     */
    @Override
    public void insertAppList(AppBean... app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppBean_1.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Batch config insert with OR ABORT, unlike insert(ConfigBean). One conflicting row makes the
     * call throw and rolls back the whole batch.
     */
    @Override
    public void insertAll(ConfigBean... config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConfigBean_1.insert(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Batch packages insert with OR ABORT, with all rows in one transaction; a clash on any row
     * leaves the table as it was before the call.
     */
    @Override
    public void insertPackages(PackageList... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPackageList.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one keys row with OR REPLACE. Saving a keyCode that conflicts with an existing row's
     * key replaces that row instead of failing.
     */
    @Override
    public void insertKey(KeyBean key) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfKeyBean.insert(key);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one broadcast2 row with OR REPLACE in its own transaction.
     */
    @Override
    public void insertBroadcastBean(BroadcastBean broadcastBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBroadcastBean.insert(broadcastBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one broadcast row with OR REPLACE in its own transaction.
     */
    @Override
    public void insertBroadcast(Broadcast broadcast) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBroadcast.insert(broadcast);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by the bean's id. handle returns the number of rows affected, but that count is
     * dropped here, so deleting a row that no longer exists does nothing and raises no error.
     */
    @Override
    public void delete(AppBean app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfAppBean.handle(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the alarm row with the bean's id; a missing row is not an error.
     */
    @Override
    public void delete(AlarmBean alarmBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfAlarmBean.handle(alarmBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by index. A bean with a null index removes nothing, as explained at the config
     * delete adapter.
     */
    @Override
    public void delete(ConfigBean config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfConfigBean.handle(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the keys row whose keyCode matches the bean.
     */
    @Override
    public void deleteKey(KeyBean key) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfKeyBean.handle(key);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by action, so every broadcast2 row sharing the bean's action is removed.
     */
    @Override
    public void deleteBroadcastBean(BroadcastBean broadcastBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfBroadcastBean.handle(broadcastBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes broadcast rows by action.
     */
    @Override
    public void deleteBroadcast(Broadcast broadcast) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfBroadcast.handle(broadcast);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the app row with the bean's id. If no row has that id, nothing changes and no error
     * is raised, because the affected-row count from handle is ignored.
     */
    @Override
    public void update(AppBean app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAppBean.handle(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same by-id rewrite for alarms, silent when the id is absent.
     */
    @Override
    public void update(AlarmBean alarmBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAlarmBean.handle(alarmBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the config row with the bean's index; a null index updates nothing.
     */
    @Override
    public void update(ConfigBean config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfConfigBean.handle(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the packages row with the bean's id.
     */
    @Override
    public void updatePackages(PackageList list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPackageList.handle(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the keys row with the bean's keyCode.
     */
    @Override
    public void updateKey(KeyBean key) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfKeyBean.handle(key);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites every broadcast2 row whose action matches the bean, including their id column.
     */
    @Override
    public void updateBroadcastBean(BroadcastBean broadcastBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfBroadcastBean.handle(broadcastBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates the name of the broadcast rows with the bean's action.
     */
    @Override
    public void updateBroadcast(Broadcast broadcast) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfBroadcast.handle(broadcast);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the app table. The shared statement is acquired before the transaction and released
     * in the outer finally, so it goes back for reuse whether the delete succeeds or throws. The
     * inner try handles commit or rollback.
     */
    @Override
    public void deleteApp() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApp.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Must run after endTransaction and on every path. Without it the shared statement
            // stays marked as in use, and each later call compiles a fresh statement.
            __preparedStmtOfDeleteApp.release(_stmt);
        }
    }

    /**
     * Deletes every config row in one transaction, using the same acquire/execute/release order as
     * deleteApp.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes the packages rows of one type. For example, type 2 removes all rows with type 2 and
     * leaves rows of type 1 in place.
     */
    @Override
    public void deletePackages(int type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackages.acquire();
        int _argIndex = 1;
        // Fills the single placeholder after acquire and before the transaction runs the delete.
        _stmt.bindLong(_argIndex, type);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeletePackages.release(_stmt);
        }
    }

    /**
     * Reads every app row once into a new list. The query object comes from Room's pool and must
     * be released after the cursor closes. Rows are matched to bean fields by column name, not
     * position. An empty table gives an empty list, never null.
     */
    @Override
    public List<AppBean> selectAll() {
        final String _sql = "SELECT * FROM app";
        // acquire takes the SQL and its placeholder count, 0 here, and returns a pooled query
        // object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the caller's thread, without copying the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks columns up by name, so SELECT * works whatever the table's column order. A
            // missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfIsBoolean = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoolean");
            // Sized from the row count so the list does not grow while it fills.
            final List<AppBean> _result = new ArrayList<AppBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppBean _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPackageName;
                // A NULL packageName becomes a null String instead of being fetched with
                // getString.
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final boolean _tmpIsBoolean;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBoolean);
                // Any nonzero integer counts as true: a stored 2 reads as true, and 0 reads as
                // false.
                _tmpIsBoolean = _tmp != 0;
                _item = new AppBean(_tmpId,_tmpPackageName,_tmpIsBoolean);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes before the query object goes back to the pool, both on success and
            // when the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the app rows whose isBoolean equals the given flag, bound as 1 or 0; passing true
     * runs the query with 1. A row holding some other nonzero value would read as true elsewhere
     * but match neither call.
     */
    @Override
    public List<AppBean> selectAllAutoStartApp(boolean isBoolean) {
        final String _sql = "SELECT * FROM app  where isBoolean=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isBoolean ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfIsBoolean = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoolean");
            final List<AppBean> _result = new ArrayList<AppBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppBean _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final boolean _tmpIsBoolean;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBoolean);
                _tmpIsBoolean = _tmp_1 != 0;
                _item = new AppBean(_tmpId,_tmpPackageName,_tmpIsBoolean);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData of all app rows. Room re-runs the query off the main thread whenever the
     * app table changes while the LiveData has active observers. No query runs until the LiveData
     * is observed.
     */
    @Override
    public LiveData<List<AppBean>> observerApp() {
        final String _sql = "SELECT * FROM app";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the app table and does not wrap each run in a transaction. The Callable
        // below is the work repeated on every refresh.
        return __db.getInvalidationTracker().createLiveData(new String[]{"app"}, false, new Callable<List<AppBean>>() {
            @Override
            public List<AppBean> call() throws Exception {
                // This body runs later on Room's query executor, not on the caller's thread, which
                // is why the suspending-transaction check used by the blocking reads is absent.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfIsBoolean = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoolean");
                    final List<AppBean> _result = new ArrayList<AppBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppBean _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final boolean _tmpIsBoolean;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBoolean);
                        _tmpIsBoolean = _tmp != 0;
                        _item = new AppBean(_tmpId,_tmpPackageName,_tmpIsBoolean);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query object is shared by every re-run of call, so it cannot be released
            // after one run. It goes back to the pool only when the Callable itself is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow version of the app query. Collecting it runs the query, emits the list, and runs the
     * query again after each change to the app table.
     */
    @Override
    public Flow<List<AppBean>> getAllApp() {
        final String _sql = "SELECT * FROM app";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The arguments are the database, false for no transaction, the watched table names, and
        // the query to run each time.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"app"}, new Callable<List<AppBean>>() {
            @Override
            public List<AppBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfIsBoolean = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoolean");
                    final List<AppBean> _result = new ArrayList<AppBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppBean _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final boolean _tmpIsBoolean;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBoolean);
                        _tmpIsBoolean = _tmp != 0;
                        _item = new AppBean(_tmpId,_tmpPackageName,_tmpIsBoolean);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released together with the Callable, for the same reason as in observerApp.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads all alarms once, highest id first: ids 2, 7 and 4 come back as 7, 4, 2.
     */
    @Override
    public List<AlarmBean> selectAllAlarm() {
        final String _sql = "SELECT * FROM alarm order by id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
            final List<AlarmBean> _result = new ArrayList<AlarmBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AlarmBean _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final boolean _tmpToggle;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfToggle);
                _tmpToggle = _tmp != 0;
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final boolean _tmpIsRepeating;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeating);
                _tmpIsRepeating = _tmp_1 != 0;
                // Arguments follow the bean constructor's order: id, toggle, hour, minute,
                // isRepeating.
                _item = new AlarmBean(_tmpId,_tmpToggle,_tmpHour,_tmpMinute,_tmpIsRepeating);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of all alarms in the same descending-id order, refreshed after any change to the
     * alarm table.
     */
    @Override
    public LiveData<List<AlarmBean>> observerAlarm() {
        final String _sql = "SELECT * FROM alarm order by id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"alarm"}, false, new Callable<List<AlarmBean>>() {
            @Override
            public List<AlarmBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
                    final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
                    final int _cursorIndexOfIsRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeating");
                    final List<AlarmBean> _result = new ArrayList<AlarmBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmBean _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final boolean _tmpToggle;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfToggle);
                        _tmpToggle = _tmp != 0;
                        final int _tmpHour;
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                        final int _tmpMinute;
                        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                        final boolean _tmpIsRepeating;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeating);
                        _tmpIsRepeating = _tmp_1 != 0;
                        _item = new AlarmBean(_tmpId,_tmpToggle,_tmpHour,_tmpMinute,_tmpIsRepeating);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of every config row, in no defined order, re-emitted after any change to the config
     * table.
     */
    @Override
    public Flow<List<ConfigBean>> getAll() {
        final String _sql = "SELECT * FROM config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"config"}, new Callable<List<ConfigBean>>() {
            @Override
            public List<ConfigBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
                    final List<ConfigBean> _result = new ArrayList<ConfigBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConfigBean _item;
                        // index is kept as a boxed Integer, so a NULL column maps to null instead
                        // of 0.
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final boolean _tmpValue;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfValue);
                        // value and isShow are read back through the same nonzero test that
                        // matches the 1 or 0 written on insert.
                        _tmpValue = _tmp != 0;
                        final boolean _tmpIsShow;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShow);
                        _tmpIsShow = _tmp_1 != 0;
                        _item = new ConfigBean(_tmpIndex,_tmpKey,_tmpValue,_tmpIsShow);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * LiveData of all packages rows in ascending id order, refreshed after changes to packages.
     */
    @Override
    public LiveData<List<PackageList>> observerPackagesList() {
        final String _sql = "SELECT * FROM packages order by id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"packages"}, false, new Callable<List<PackageList>>() {
            @Override
            public List<PackageList> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "packages");
                    final List<PackageList> _result = new ArrayList<PackageList>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PackageList _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpPackages;
                        if (_cursor.isNull(_cursorIndexOfPackages)) {
                            _tmpPackages = null;
                        } else {
                            _tmpPackages = _cursor.getString(_cursorIndexOfPackages);
                        }
                        _item = new PackageList(_tmpId,_tmpType,_tmpPackages);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot read of all packages rows in ascending id order.
     */
    @Override
    public List<PackageList> selectAllPackages() {
        final String _sql = "SELECT * FROM packages order by id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "packages");
            final List<PackageList> _result = new ArrayList<PackageList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PackageList _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpPackages;
                if (_cursor.isNull(_cursorIndexOfPackages)) {
                    _tmpPackages = null;
                } else {
                    _tmpPackages = _cursor.getString(_cursorIndexOfPackages);
                }
                _item = new PackageList(_tmpId,_tmpType,_tmpPackages);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Packages rows of one type in ascending id order; a type with no rows gives an empty list.
     */
    @Override
    public List<PackageList> selectAllPackagesList(int type) {
        final String _sql = "SELECT * FROM packages where type=(?) order by id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "packages");
            final List<PackageList> _result = new ArrayList<PackageList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PackageList _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpPackages;
                if (_cursor.isNull(_cursorIndexOfPackages)) {
                    _tmpPackages = null;
                } else {
                    _tmpPackages = _cursor.getString(_cursorIndexOfPackages);
                }
                _item = new PackageList(_tmpId,_tmpType,_tmpPackages);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * One-shot read of every keys row. There is no ORDER BY, so the order is whatever SQLite
     * returns.
     */
    @Override
    public List<KeyBean> selectAllKey() {
        final String _sql = "SELECT * FROM keys";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keyCode");
            final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
            final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
            final int _cursorIndexOfClickDown = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDown");
            final int _cursorIndexOfClickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUp");
            final int _cursorIndexOfClickDouble = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDouble");
            final int _cursorIndexOfClickLong = CursorUtil.getColumnIndexOrThrow(_cursor, "clickLong");
            final List<KeyBean> _result = new ArrayList<KeyBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KeyBean _item;
                final int _tmpKeycode;
                _tmpKeycode = _cursor.getInt(_cursorIndexOfKeycode);
                final String _tmpKeyname;
                if (_cursor.isNull(_cursorIndexOfKeyname)) {
                    _tmpKeyname = null;
                } else {
                    _tmpKeyname = _cursor.getString(_cursorIndexOfKeyname);
                }
                final int _tmpToggle;
                // toggle is read as a plain int, matching how insertKey stored it.
                _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
                final String _tmpClickDown;
                if (_cursor.isNull(_cursorIndexOfClickDown)) {
                    _tmpClickDown = null;
                } else {
                    _tmpClickDown = _cursor.getString(_cursorIndexOfClickDown);
                }
                final String _tmpClickUp;
                if (_cursor.isNull(_cursorIndexOfClickUp)) {
                    _tmpClickUp = null;
                } else {
                    _tmpClickUp = _cursor.getString(_cursorIndexOfClickUp);
                }
                final String _tmpClickDouble;
                if (_cursor.isNull(_cursorIndexOfClickDouble)) {
                    _tmpClickDouble = null;
                } else {
                    _tmpClickDouble = _cursor.getString(_cursorIndexOfClickDouble);
                }
                final String _tmpClickLong;
                if (_cursor.isNull(_cursorIndexOfClickLong)) {
                    _tmpClickLong = null;
                } else {
                    _tmpClickLong = _cursor.getString(_cursorIndexOfClickLong);
                }
                _item = new KeyBean(_tmpKeycode,_tmpKeyname,_tmpToggle,_tmpClickDown,_tmpClickUp,_tmpClickDouble,_tmpClickLong);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Flow of all keys rows, re-run after any change to the keys table.
     */
    @Override
    public Flow<List<KeyBean>> getAllKey() {
        final String _sql = "SELECT * FROM keys";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"keys"}, new Callable<List<KeyBean>>() {
            @Override
            public List<KeyBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keyCode");
                    final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
                    final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
                    final int _cursorIndexOfClickDown = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDown");
                    final int _cursorIndexOfClickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUp");
                    final int _cursorIndexOfClickDouble = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDouble");
                    final int _cursorIndexOfClickLong = CursorUtil.getColumnIndexOrThrow(_cursor, "clickLong");
                    final List<KeyBean> _result = new ArrayList<KeyBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final KeyBean _item;
                        final int _tmpKeycode;
                        _tmpKeycode = _cursor.getInt(_cursorIndexOfKeycode);
                        final String _tmpKeyname;
                        if (_cursor.isNull(_cursorIndexOfKeyname)) {
                            _tmpKeyname = null;
                        } else {
                            _tmpKeyname = _cursor.getString(_cursorIndexOfKeyname);
                        }
                        final int _tmpToggle;
                        _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
                        final String _tmpClickDown;
                        if (_cursor.isNull(_cursorIndexOfClickDown)) {
                            _tmpClickDown = null;
                        } else {
                            _tmpClickDown = _cursor.getString(_cursorIndexOfClickDown);
                        }
                        final String _tmpClickUp;
                        if (_cursor.isNull(_cursorIndexOfClickUp)) {
                            _tmpClickUp = null;
                        } else {
                            _tmpClickUp = _cursor.getString(_cursorIndexOfClickUp);
                        }
                        final String _tmpClickDouble;
                        if (_cursor.isNull(_cursorIndexOfClickDouble)) {
                            _tmpClickDouble = null;
                        } else {
                            _tmpClickDouble = _cursor.getString(_cursorIndexOfClickDouble);
                        }
                        final String _tmpClickLong;
                        if (_cursor.isNull(_cursorIndexOfClickLong)) {
                            _tmpClickLong = null;
                        } else {
                            _tmpClickLong = _cursor.getString(_cursorIndexOfClickLong);
                        }
                        _item = new KeyBean(_tmpKeycode,_tmpKeyname,_tmpToggle,_tmpClickDown,_tmpClickUp,_tmpClickDouble,_tmpClickLong);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of the keys row with the given keyCode, or null when no such row exists. It re-queries
     * after any change to the keys table, including changes to rows with other key codes.
     */
    @Override
    public Flow<KeyBean> getKeyFromKeycode(int keycode) {
        final String _sql = "SELECT * FROM keys where keyCode=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The keycode is bound once when the Flow is built, and every re-run reuses that value.
        _statement.bindLong(_argIndex, keycode);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"keys"}, new Callable<KeyBean>() {
            @Override
            public KeyBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keyCode");
                    final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
                    final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
                    final int _cursorIndexOfClickDown = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDown");
                    final int _cursorIndexOfClickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUp");
                    final int _cursorIndexOfClickDouble = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDouble");
                    final int _cursorIndexOfClickLong = CursorUtil.getColumnIndexOrThrow(_cursor, "clickLong");
                    final KeyBean _result;
                    // Only the first row is mapped; any further rows with the same keyCode are
                    // ignored.
                    if(_cursor.moveToFirst()) {
                        final int _tmpKeycode;
                        _tmpKeycode = _cursor.getInt(_cursorIndexOfKeycode);
                        final String _tmpKeyname;
                        if (_cursor.isNull(_cursorIndexOfKeyname)) {
                            _tmpKeyname = null;
                        } else {
                            _tmpKeyname = _cursor.getString(_cursorIndexOfKeyname);
                        }
                        final int _tmpToggle;
                        _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
                        final String _tmpClickDown;
                        if (_cursor.isNull(_cursorIndexOfClickDown)) {
                            _tmpClickDown = null;
                        } else {
                            _tmpClickDown = _cursor.getString(_cursorIndexOfClickDown);
                        }
                        final String _tmpClickUp;
                        if (_cursor.isNull(_cursorIndexOfClickUp)) {
                            _tmpClickUp = null;
                        } else {
                            _tmpClickUp = _cursor.getString(_cursorIndexOfClickUp);
                        }
                        final String _tmpClickDouble;
                        if (_cursor.isNull(_cursorIndexOfClickDouble)) {
                            _tmpClickDouble = null;
                        } else {
                            _tmpClickDouble = _cursor.getString(_cursorIndexOfClickDouble);
                        }
                        final String _tmpClickLong;
                        if (_cursor.isNull(_cursorIndexOfClickLong)) {
                            _tmpClickLong = null;
                        } else {
                            _tmpClickLong = _cursor.getString(_cursorIndexOfClickLong);
                        }
                        _result = new KeyBean(_tmpKeycode,_tmpKeyname,_tmpToggle,_tmpClickDown,_tmpClickUp,_tmpClickDouble,_tmpClickLong);
                    } else {
                        // No match produces a null emission rather than an error, so collectors
                        // must accept null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot read of all broadcast2 rows, in no defined order.
     */
    @Override
    public List<BroadcastBean> selectAllBroadcastBean() {
        final String _sql = "SELECT * FROM broadcast2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfMainActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mainActivity");
            final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
            final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "optionName");
            final List<BroadcastBean> _result = new ArrayList<BroadcastBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BroadcastBean _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpToggle;
                // toggle, operation and option are plain ints, read back exactly as stored.
                _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                final int _tmpOperation;
                _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpMainActivity;
                if (_cursor.isNull(_cursorIndexOfMainActivity)) {
                    _tmpMainActivity = null;
                } else {
                    _tmpMainActivity = _cursor.getString(_cursorIndexOfMainActivity);
                }
                final int _tmpOption;
                _tmpOption = _cursor.getInt(_cursorIndexOfOption);
                final String _tmpOptionName;
                if (_cursor.isNull(_cursorIndexOfOptionName)) {
                    _tmpOptionName = null;
                } else {
                    _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
                }
                // Constructor order matches the broadcast2 column order used on insert.
                _item = new BroadcastBean(_tmpId,_tmpToggle,_tmpAction,_tmpName,_tmpData,_tmpOperation,_tmpPackageName,_tmpMainActivity,_tmpOption,_tmpOptionName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Flow of all broadcast2 rows, re-emitted after each change to that table.
     */
    @Override
    public Flow<List<BroadcastBean>> getAllBroadcastBean() {
        final String _sql = "SELECT * FROM broadcast2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"broadcast2"}, new Callable<List<BroadcastBean>>() {
            @Override
            public List<BroadcastBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfMainActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mainActivity");
                    final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
                    final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "optionName");
                    final List<BroadcastBean> _result = new ArrayList<BroadcastBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BroadcastBean _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpToggle;
                        _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpData;
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmpData = null;
                        } else {
                            _tmpData = _cursor.getString(_cursorIndexOfData);
                        }
                        final int _tmpOperation;
                        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final String _tmpMainActivity;
                        if (_cursor.isNull(_cursorIndexOfMainActivity)) {
                            _tmpMainActivity = null;
                        } else {
                            _tmpMainActivity = _cursor.getString(_cursorIndexOfMainActivity);
                        }
                        final int _tmpOption;
                        _tmpOption = _cursor.getInt(_cursorIndexOfOption);
                        final String _tmpOptionName;
                        if (_cursor.isNull(_cursorIndexOfOptionName)) {
                            _tmpOptionName = null;
                        } else {
                            _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
                        }
                        _item = new BroadcastBean(_tmpId,_tmpToggle,_tmpAction,_tmpName,_tmpData,_tmpOperation,_tmpPackageName,_tmpMainActivity,_tmpOption,_tmpOptionName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of the broadcast2 row with the given id, or null if there is none. Lookup here is by
     * id, while update and delete for this table match on action.
     */
    @Override
    public Flow<BroadcastBean> getBroadcastBean(long id) {
        final String _sql = "SELECT * FROM broadcast2 where id=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"broadcast2"}, new Callable<BroadcastBean>() {
            @Override
            public BroadcastBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfMainActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mainActivity");
                    final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
                    final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "optionName");
                    final BroadcastBean _result;
                    // Maps only the first matching row.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpToggle;
                        _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpData;
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmpData = null;
                        } else {
                            _tmpData = _cursor.getString(_cursorIndexOfData);
                        }
                        final int _tmpOperation;
                        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final String _tmpMainActivity;
                        if (_cursor.isNull(_cursorIndexOfMainActivity)) {
                            _tmpMainActivity = null;
                        } else {
                            _tmpMainActivity = _cursor.getString(_cursorIndexOfMainActivity);
                        }
                        final int _tmpOption;
                        _tmpOption = _cursor.getInt(_cursorIndexOfOption);
                        final String _tmpOptionName;
                        if (_cursor.isNull(_cursorIndexOfOptionName)) {
                            _tmpOptionName = null;
                        } else {
                            _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
                        }
                        _result = new BroadcastBean(_tmpId,_tmpToggle,_tmpAction,_tmpName,_tmpData,_tmpOperation,_tmpPackageName,_tmpMainActivity,_tmpOption,_tmpOptionName);
                    } else {
                        // Emits null when no row has that id.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of the broadcast row with the given action, or null when there is none. action is
     * quoted with backticks in the SQL.
     */
    @Override
    public Flow<Broadcast> editBroadcast(String action) {
        final String _sql = "SELECT * FROM broadcast where `action`=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // action is bound as a string parameter, so its text is compared literally and never
        // spliced into the SQL.
        _statement.bindString(_argIndex, action);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"broadcast"}, new Callable<Broadcast>() {
            @Override
            public Broadcast call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final Broadcast _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result = new Broadcast(_tmpAction,_tmpName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of every broadcast row, re-run after changes to the broadcast table.
     */
    @Override
    public Flow<List<Broadcast>> getAllBroadcast() {
        final String _sql = "SELECT * FROM broadcast";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"broadcast"}, new Callable<List<Broadcast>>() {
            @Override
            public List<Broadcast> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<Broadcast> _result = new ArrayList<Broadcast>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Broadcast _item;
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item = new Broadcast(_tmpAction,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because every column here maps directly to an SQLite integer or text
     * value through the adapters and cursor reads above, so no type converter class is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
