/*
 * Flips the disableCamera state on each call, so two calls restore the starting value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisableCameraToggle(private val disableCamera: DataSaverMutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        disableCamera.value = !disableCamera.value
    }
}
