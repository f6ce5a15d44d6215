/*
 * Adapts the disableInstallApp state to a (Boolean) -> Unit callback that stores each given value
 * unchanged.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

// app disable install
class DisableInstallAppSetter(
    private val disableInstallApp: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        disableInstallApp.value = value
    }
}
