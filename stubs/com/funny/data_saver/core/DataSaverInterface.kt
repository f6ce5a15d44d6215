// Small replacement of the DataSaver library (com.funny.data_saver.core), written from this project's callers.
package com.funny.data_saver.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Reads and writes single values by key; with senseExternalDataChange it also reports changes made elsewhere. */
abstract class DataSaverInterface(val senseExternalDataChange: Boolean = false) {
    /** (key, new value) pairs of changes to the store, or null when not sensing them. */
    val externalDataChangedFlow: MutableSharedFlow<Pair<String, Any?>>? =
        if (senseExternalDataChange) MutableSharedFlow(extraBufferCapacity = 16) else null

    abstract fun <T> readData(key: String, default: T): T

    abstract fun <T> saveData(key: String, data: T)
}

/** When a DataSaverMutableState writes its value: on each change, or when it leaves composition. */
enum class SavePolicy { IMMEDIATELY, DISPOSED }
