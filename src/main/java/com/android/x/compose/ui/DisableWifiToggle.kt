/*
 * Flips the disableWifi state on each call, so two calls restore the starting value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

// disable wifi
class DisableWifiToggle(private val disableWifi: DataSaverMutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        disableWifi.value = !disableWifi.value
    }
}
