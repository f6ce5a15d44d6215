/*
 * Adapts the disableMicrophone state to a (Boolean) -> Unit callback that stores each given value
 * unchanged.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

// disable microphone
class DisableMicrophoneSetter(
    private val disableMicrophone: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        disableMicrophone.value = value
    }
}
