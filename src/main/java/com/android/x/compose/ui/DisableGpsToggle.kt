/*
 * Flips the disableGPS state on each call; true becomes false and back.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisableGpsToggle(
    private val disableGPS: DataSaverMutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        disableGPS.value = !disableGPS.value
    }
}
