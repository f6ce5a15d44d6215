/*
 * Flips the disableData state on each call; true becomes false and back.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class DisableDataToggle(private val disableData: DataSaverMutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        disableData.value = !disableData.value
    }
}
