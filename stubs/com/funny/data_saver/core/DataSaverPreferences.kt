// Small replacement of the DataSaver library (com.funny.data_saver.core), written from this project's callers.
package com.funny.data_saver.core

import android.content.SharedPreferences

/** DataSaverInterface over SharedPreferences; values are stored with the SharedPreferences type of the default. */
class DataSaverPreferences(
    private val sp: SharedPreferences,
    senseExternalDataChange: Boolean = false,
) : DataSaverInterface(senseExternalDataChange) {
    // Held here: SharedPreferences keeps its listeners only weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key != null) externalDataChangedFlow?.tryEmit(key to prefs.all[key])
    }

    init {
        if (senseExternalDataChange) sp.registerOnSharedPreferenceChangeListener(listener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> readData(key: String, default: T): T = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is String -> sp.getString(key, default)
        else -> throw IllegalArgumentException("Unsupported type of $key")
    } as T

    override fun <T> saveData(key: String, data: T) {
        val editor = sp.edit()
        when (data) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, data)
            is Int -> editor.putInt(key, data)
            is Long -> editor.putLong(key, data)
            is Float -> editor.putFloat(key, data)
            is String -> editor.putString(key, data)
            else -> throw IllegalArgumentException("Unsupported type of $key")
        }
        editor.apply()
    }
}
