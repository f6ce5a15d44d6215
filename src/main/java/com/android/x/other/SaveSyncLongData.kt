/*
 * Suspends while DataStoreUtils saves the long value under the key.
 */
package com.android.x.other

suspend fun saveSyncLongData(key: String, value: Long) {
    DataStoreUtils.saveLongData(key, value)
}
