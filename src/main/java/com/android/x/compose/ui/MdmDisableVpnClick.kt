/*
 * Click callback for the VPN flag: each call reads the stored value and writes its opposite
 * through PageMdmStates.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableVpnClick(
    private val disableVpnDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableVpn(disableVpnDelegate, !PageMdmStates.getDisableVpn(disableVpnDelegate))
    }
}
