/*
 * Click callback for the cell broadcasts flag: it reads the current value through PageMdmStates
 * and stores the negation, so two clicks restore it.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableCellBroadcastsClick(
    private val disableCellBroadcastsDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableCellBroadcasts(disableCellBroadcastsDelegate, !PageMdmStates.getDisableCellBroadcasts(disableCellBroadcastsDelegate))
    }
}
