/*
 * Room row for one named boolean setting; a null index is auto-assigned.
 */
package com.android.x.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ConfigBean(
    @PrimaryKey(autoGenerate = true) val index: Int?,
    val key: String,
    val value: Boolean,
    val isShow: Boolean
)
