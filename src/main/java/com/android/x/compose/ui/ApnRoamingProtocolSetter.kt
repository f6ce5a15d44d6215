/*
 * Edit callback that stores a new roaming protocol in the field's own Compose state and on the
 * shared APN2 record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnRoamingProtocolSetter(
    private val roamingProtocolState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        roamingProtocolState.value = value
        // The home protocol is a separate field and is not changed here.
        apn2Delegate.value.roaming_protocol = value
    }
}
