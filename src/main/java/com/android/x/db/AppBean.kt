/*
 * Room row for the app table; insertReplace overwrites a row with the same id, while insert and
 * update fail silently because every exception is swallowed.
 */
package com.android.x.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.x.app.App

@Entity(tableName = "app")
data class AppBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val packageName: String,
    var isBoolean: Boolean
) {
    fun insertReplace() {
        try {
            App.dao.insertReplace(this)
        } catch (_: Exception) {
        }
    }

    fun insert() {
        try {
            App.dao.insert(this)
        } catch (_: Exception) {
        }
    }

    fun update() {
        try {
            App.dao.update(this)
        } catch (_: Exception) {
        }
    }
}
