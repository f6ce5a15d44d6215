/*
 * Edit callback that stores a new APN name in the field's own Compose state and on the shared APN2
 * record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnNameSetter(
    private val nameState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        nameState.value = value
        // An empty name is stored as it is, with no check.
        apn2Delegate.value.name = value
    }
}
