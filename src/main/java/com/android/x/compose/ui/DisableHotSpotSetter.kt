/*
 * Adapts the disableHotSpot state to a (Boolean) -> Unit callback that stores each given value.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

// disable hot spot
class DisableHotSpotSetter(
    private val disableHotSpot: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        disableHotSpot.value = value
    }
}
