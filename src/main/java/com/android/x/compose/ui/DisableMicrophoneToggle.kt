/*
 * Flips the disableMicrophone state on each call, so two calls restore the starting value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisableMicrophoneToggle(
    private val disableMicrophone: DataSaverMutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        disableMicrophone.value = !disableMicrophone.value
    }
}
