/*
 * Flips the disableScreenShot state on each call, so two calls restore the starting value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisableScreenShotToggle(
    private val disableScreenShot: DataSaverMutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        disableScreenShot.value = !disableScreenShot.value
    }
}
