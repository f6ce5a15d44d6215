/*
 * Single Room DAO for all seven tables, grouped by entity. Each group pairs writes with reads that
 * either observe the table through LiveData or Flow, re-emitting when it changes, or return a List
 * at once on the calling thread. The builder allows those one-shot reads on the main thread.
 * Overloads named insert, update and delete are chosen by the Kotlin type of their argument.
 */
package com.android.x.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface AppDao {

    @Insert
    fun insert(app: AppBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(vararg app: AppBean)

    @Insert
    fun insertAppList(vararg app: AppBean)

    @Update
    fun update(app: AppBean)

    @Delete
    fun delete(app: AppBean)

    @Query("select * from app")
    fun observerApp(): LiveData<List<AppBean>>

    @Query("select * from app")
    fun selectAll(): List<AppBean>

    /**
     * Room stores Boolean as integer 0 or 1, and SQLite matches the column name isboolean
     * regardless of case.
     */
    @Query("select * from app where isboolean = :isBoolean")
    fun selectAllAutoStartApp(isBoolean: Boolean): List<AppBean>

    @Query("select * from app")
    fun getAllApp(): Flow<List<AppBean>>

    /**
     * Removes every row of app, exactly as deleteApp does.
     */
    @Query("delete from app")
    fun deleteAll()

    @Query("delete from app")
    fun deleteApp()

    //闹钟
    @Insert
    fun insert(alarmBean: AlarmBean): Long

    @Update
    fun update(alarmBean: AlarmBean)

    @Delete
    fun delete(alarmBean: AlarmBean)

    @Query("select * from alarm")
    fun observerAlarm(): LiveData<List<AlarmBean>>

    @Query("select * from alarm")
    fun selectAllAlarm(): List<AlarmBean>


    //key
    @Insert
    fun insertKey(key: KeyBean)

    @Update
    fun updateKey(key: KeyBean)

    @Delete
    fun deleteKey(key: KeyBean)

    @Query("select * from key")
    fun getAllKey(): Flow<List<KeyBean>>

    @Query("select * from key")
    fun selectAllKey(): List<KeyBean>

    /**
     * The Flow re-runs this query whenever anything in the key table changes, not only the
     * matching row.
     */
    @Query("select * from key where keycode = :keycode")
    fun getKeyFromKeycode(keycode: Int): Flow<KeyBean>


    //packages
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPackages(vararg list: PackageList)

    @Update
    fun updatePackages(list: PackageList)

    @Query("select * from packageslist")
    fun observerPackagesList(): LiveData<List<PackageList>>

    @Query("select * from packageslist")
    fun selectAllPackages(): List<PackageList>

    @Query("select * from packageslist where type = :type")
    fun selectAllPackagesList(type: Int): List<PackageList>

    /**
     * Clears only one type, so deletePackages(2) leaves rows of every other type in place;
     * insertPackages uses REPLACE, overwriting rows with a matching primary key.
     */
    @Query("delete from packageslist where type = :type")
    fun deletePackages(type: Int)

    //广播
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBroadcast(broadcast: Broadcast)

    @Update
    fun updateBroadcast(broadcast: Broadcast)

    @Delete
    fun deleteBroadcast(broadcast: Broadcast)

    @Query("select * from broadcast")
    fun getAllBroadcast(): Flow<List<Broadcast>>

    /**
     * Despite its name this only reads: a Flow of the row whose primary key action equals the
     * argument.
     */
    @Query("select * from broadcast where action = :action")
    fun editBroadcast(action: String): Flow<Broadcast>

    //广播录制
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBroadcastBean(broadcastBean: BroadcastBean)

    @Update
    fun updateBroadcastBean(broadcastBean: BroadcastBean)

    @Delete
    fun deleteBroadcastBean(broadcastBean: BroadcastBean)

    @Query("select * from broadcastrecorder")
    fun getAllBroadcastBean(): Flow<List<BroadcastBean>>

    /**
     * Looks up one row by id and emits again whenever broadcastrecorder changes.
     */
    @Query("select * from broadcastrecorder where id = :id")
    fun getBroadcastBean(id: Long): Flow<BroadcastBean>

    @Query("select * from broadcastrecorder")
    fun selectAllBroadcastBean(): List<BroadcastBean>

    //config
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: ConfigBean)

    @Update
    fun update(config: ConfigBean)

    /**
     * Uses the default ABORT strategy, so one duplicate key fails the whole call, unlike
     * insert(config), which replaces.
     */
    @Insert
    fun insertAll(vararg config: ConfigBean)

    @Delete
    fun delete(config: ConfigBean)

    @Query("select * from config")
    fun getAll(): Flow<List<ConfigBean>>
}
