/*
 * Edit callback that stores a new auth type in the field's own Compose state and on the shared
 * APN2 record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnAuthtypeSetter(
    private val authtypeState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        authtypeState.value = value
        // This changes the APN2 held by the delegate in place and does not replace it.
        apn2Delegate.value.authtype = value
    }
}
