package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that passes the new checked value through to PageMdmStates unchanged.
 */
class MdmDisableVpnToggle(
    private val disableVpnDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableVpn(disableVpnDelegate, checked)
    }
}
