/*
 * Room row in table broadcast2 that is also serializable with kotlinx.serialization; its insert,
 * update and delete methods pass the object itself to App.dao.
 */
package com.android.x.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.android.x.app.App
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "broadcast2", indices = [Index(value = ["id"], unique = true)])
data class BroadcastBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var toggle: Int = 0,
    var action: String,
    var name: String,
    var data: String,
    var operation: Int,
    var packageName: String,
    var mainActivity: String,
    var option: Int,
    var optionName: String
) {
    fun insert() {App.dao.insertBroadcastBean(this)}
    fun update() {App.dao.updateBroadcastBean(this)}
    fun delete() {App.dao.deleteBroadcastBean(this)}
}
