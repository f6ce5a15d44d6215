/*
 * Flips the disableHotSpot state on each call, so two calls restore the starting value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisableHotSpotToggle(
    private val disableHotSpot: DataSaverMutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        disableHotSpot.value = !disableHotSpot.value
    }
}
