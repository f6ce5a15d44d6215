/*
 * Switch callback that forwards the reported checked state, unchanged, to PageMdmStates as the
 * reset network flag.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableResetNetworkToggle(
    private val disableResetNetworkDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableResetNetwork(disableResetNetworkDelegate, checked)
    }
}
