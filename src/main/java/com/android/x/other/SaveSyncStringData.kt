/*
 * Suspends while DataStoreUtils saves the string value under the key.
 */
package com.android.x.other

suspend fun saveSyncStringData(key: String, value: String) {
    DataStoreUtils.saveStringData(key, value)
}
