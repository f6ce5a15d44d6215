/*
 * Builds the app's single Room database file data.db holding seven tables, created on the first
 * create call and reused afterwards.
 */
package com.android.x.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [AppBean::class, AlarmBean::class, KeyBean::class, PackageList::class, Broadcast::class, BroadcastBean::class, ConfigBean::class],
    version = 1, exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {
    abstract fun appDao(): AppDao

    companion object {

        @Volatile
        private var INSTANCE: AppDataBase? = null

        fun create(context: Context): AppDataBase {
            // Double-checked locking: the unsynchronized read of the @Volatile field serves later
            // calls without a lock, and the second check inside synchronized stops two first
            // callers from both building.
            val tmpInstance = INSTANCE
            if (tmpInstance != null) {
                return tmpInstance
            }
            synchronized(this) {
                val instance = INSTANCE
                if (instance != null) {
                    return instance
                }

                val newInstance = buildDatabase(context)

                INSTANCE = newInstance
                return newInstance
            }
        }

        private fun buildDatabase(context: Context): AppDataBase {
            // No migrations are given, so any version change drops and recreates every table,
            // losing stored rows.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDataBase::class.java, "data.db"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
