/*
 * Suspends while DataStoreUtils saves the float value under the key.
 */
package com.android.x.other

suspend fun saveSyncFloatData(key: String, value: Float) {
    DataStoreUtils.saveFloatData(key, value)
}
