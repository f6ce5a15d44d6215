/*
 * Edit callback that stores a new MNC in the field's own Compose state and on the shared APN2
 * record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnMncSetter(
    private val mncState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        mncState.value = value
        // The string is stored as typed, with no length or digit check.
        apn2Delegate.value.mnc = value
    }
}
