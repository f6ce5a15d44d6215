/*
 * Flips the disableInstallApp state on each call, so two calls restore the starting value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisableInstallAppToggle(
    private val disableInstallApp: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        disableInstallApp.value = !disableInstallApp.value
    }
}
