package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

internal class PageScreenRotateIndexClick(
    private val index: Int,
    private val screenRotation: DataSaverMutableState<Int>
) : () -> Unit {
    /**
     * Passes the rotation state and this item's fixed index to setScreenRotation.
     */
    override fun invoke() {
        setScreenRotation(screenRotation, index)
    }
}
