/*
 * Click callback for the reset network flag: each call reads the saved value and writes back its
 * opposite through PageMdmStates.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableResetNetworkClick(
    private val disableResetNetworkDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableResetNetwork(disableResetNetworkDelegate, !PageMdmStates.getDisableResetNetwork(disableResetNetworkDelegate))
    }
}
