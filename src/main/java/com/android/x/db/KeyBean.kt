/*
 * Room row holding one string for each of four click kinds; insert, update and delete pass itself
 * to App.dao.
 */
package com.android.x.db

import androidx.room.Entity
import androidx.room.Index
import com.android.x.app.App

/**
 * The composite key allows one keycode under several different keynames.
 */
@Entity(
    indices = [Index(value = ["keycode", "keyname"], unique = true)],
    primaryKeys = ["keycode", "keyname"]
)
data class KeyBean(
    var keycode:Int,
    var keyname:String,
    var toggle: Int = 0,

    var clickDown: String,
    var clickUp: String,
    var clickDouble: String,
    var clickLong: String
){
    fun insert() {App.dao.insertKey(this)}
    fun update() {App.dao.updateKey(this)}
    fun delete() {App.dao.deleteKey(this)}
}
