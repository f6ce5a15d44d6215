/*
 * Sends debug and error messages to Logcat under the shared tag X.
 */
package com.android.x.other

import android.util.Log

private const val TAG = "X"

fun logD(msg: String) {
    Log.d(TAG, msg)
}

fun logE(msg: String) {
    Log.e(TAG, msg)
}
