/*
 * Click callback for the install-unknown flag: it reads the current value via PageMdmStates and
 * stores its negation, so repeated clicks alternate it.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableInstallUnknownClick(
    private val disableInstallUnknownDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableInstallUnknown(disableInstallUnknownDelegate, !PageMdmStates.getDisableInstallUnknown(disableInstallUnknownDelegate))
    }
}
