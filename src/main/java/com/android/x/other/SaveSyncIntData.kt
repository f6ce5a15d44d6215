/*
 * Suspends while DataStoreUtils saves the int value under the key.
 */
package com.android.x.other

suspend fun saveSyncIntData(key: String, value: Int) {
    DataStoreUtils.saveIntData(key, value)
}
