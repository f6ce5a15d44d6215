package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that passes the new checked value straight to PageMdmStates.
 */
class MdmDisableCellBroadcastsToggle(
    private val disableCellBroadcastsDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableCellBroadcasts(disableCellBroadcastsDelegate, checked)
    }
}
