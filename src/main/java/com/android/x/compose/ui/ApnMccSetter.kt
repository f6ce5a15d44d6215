/*
 * Edit callback that stores a new MCC in the field's own Compose state and on the shared APN2
 * record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnMccSetter(
    private val mccState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        mccState.value = value
        // The string is stored as typed, with no length or digit check.
        apn2Delegate.value.mcc = value
    }
}
