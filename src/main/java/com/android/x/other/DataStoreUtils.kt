/*
 * Writes single typed values into the app's Preferences DataStore file, which is named settings
 * and made by the preferencesDataStore delegate on Context. Each save is a separate suspending
 * edit keyed by the given name.
 */
package com.android.x.other

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.android.x.app.App

/**
 * The delegate stays top-level so that one DataStore exists per process for this file. DataStore
 * throws when two instances are active for the same file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** Jetpack DataStore preferences of the app. */
object DataStoreUtils {
    // It always goes through App.mContext, so that context must be set before the first save.
    private val dataStore get() = App.mContext.dataStore

    suspend fun saveFloatData(key: String, value: Float) {
        // edit suspends until the change has been written, so a caller resumes only after the
        // value is stored.
        dataStore.edit { it[floatPreferencesKey(key)] = value }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun saveStringData(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }
}
