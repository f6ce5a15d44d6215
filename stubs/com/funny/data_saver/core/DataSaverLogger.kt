// Small replacement of the DataSaver library (com.funny.data_saver.core), written from this project's callers.
package com.funny.data_saver.core

import android.util.Log

object DataSaverLogger {
    private const val TAG = "DataSaver"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

/** Converters that turn a value stored as a String back into its type. */
object DataSaverConverter {
    val typeRestoreConverters: MutableMap<Class<*>, (String) -> Any?> = mutableMapOf()
}
