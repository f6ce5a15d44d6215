/*
 * Adapts the disablePhoneCall state to a (Boolean) -> Unit callback that stores each given value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

// disable phone call
class DisablePhoneCallSetter(
    private val disablePhoneCall: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        disablePhoneCall.value = value
    }
}
