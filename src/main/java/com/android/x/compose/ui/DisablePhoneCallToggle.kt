/*
 * Flips the disablePhoneCall state on each call; two calls restore the starting value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisablePhoneCallToggle(
    private val disablePhoneCall: DataSaverMutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        disablePhoneCall.value = !disablePhoneCall.value
    }
}
