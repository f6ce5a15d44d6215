/*
 * Edit callback that stores a new APN type in the field's own Compose state and on the shared APN2
 * record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnTypeSetter(
    private val typeState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        typeState.value = value
        // The whole type string replaces the old one.
        apn2Delegate.value.type = value
    }
}
