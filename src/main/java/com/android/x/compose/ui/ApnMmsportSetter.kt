/*
 * Edit callback that stores a new MMS port in the field's own Compose state and on the shared APN2
 * record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnMmsportSetter(
    private val mmsportState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        mmsportState.value = value
        // The port stays a string, so text that is not a number is accepted.
        apn2Delegate.value.mmsport = value
    }
}
