/*
 * Room row keyed by its action string whose methods call App.dao directly, letting any exception
 * reach the caller.
 */
package com.android.x.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.x.app.App

@Entity
data class Broadcast(
    @PrimaryKey
    var action: String,
    var name: String
) {
    fun insert() {
        App.dao.insertBroadcast(this)
    }

    fun update() {
        App.dao.updateBroadcast(this)
    }

    fun delete() {
        App.dao.deleteBroadcast(this)
    }
}
