/*
 * Adapts the disableCamera state to a (Boolean) -> Unit callback that stores each given value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

// disable camera
class DisableCameraSetter(
    private val disableCamera: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        disableCamera.value = value
    }
}
