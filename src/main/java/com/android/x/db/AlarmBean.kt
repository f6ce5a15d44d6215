/*
 * Room row for the alarm table whose methods write through App.dao and then schedule or cancel the
 * alarm numbered by the row id; every exception is swallowed, so a failed write also skips
 * scheduling.
 */
package com.android.x.db

import android.icu.util.Calendar
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.x.app.App
import com.android.x.other.alarm
import com.android.x.other.cancel

@Entity(tableName = "alarm")
data class AlarmBean(
    @PrimaryKey(autoGenerate = true) val id: Long,
    var toggle: Boolean,
    val hour: Int,
    val minute: Int,
    var isRepeating: Boolean
) {
    fun insert() {
        try {
            // Schedules with the id the insert returns, because autoGenerate assigns it only in
            // the stored row, and does so even when toggle is false.
            val id = App.dao.insert(this)
            val instance = Calendar.getInstance()
            instance[Calendar.HOUR_OF_DAY] = hour
            instance[Calendar.MINUTE] = minute
            // Keeps today's date and the current milliseconds, so hour 7, minute 30 gives today at
            // 07:30:00 plus those milliseconds.
            instance[Calendar.SECOND] = 0
            alarm(id.toInt(), isRepeating, instance.timeInMillis)
        } catch (_: Exception) {
        }
    }

    fun update() {
        try {
            App.dao.update(this)
            if (toggle) {
                val instance = Calendar.getInstance()
                instance[Calendar.HOUR_OF_DAY] = hour
                instance[Calendar.MINUTE] = minute
                instance[Calendar.SECOND] = 0
                alarm(this.id.toInt(), isRepeating, instance.timeInMillis)
            } else {
                cancel(this.id.toInt())
            }
        } catch (_: Exception) {
        }
    }

    fun delete() {
        try {
            App.dao.delete(this)
            cancel(this.id.toInt())
        } catch (_: Exception) {
        }
    }
}
