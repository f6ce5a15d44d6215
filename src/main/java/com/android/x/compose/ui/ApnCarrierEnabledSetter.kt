/*
 * Edit callback that stores a new carrier-enabled value in the field's own Compose state and on
 * the shared APN2 record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnCarrierEnabledSetter(
    private val carrierEnabledState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        carrierEnabledState.value = value
        // The value is copied as a string, with no parsing or range check.
        apn2Delegate.value.carrier_enabled = value
    }
}
