/*
 * Click callback for the uninstall-app flag: it reads the saved value via PageMdmStates and writes
 * back its negation, so two clicks restore it.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableUninstallAppClick(
    private val disableUninstallAppDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableUninstallApp(disableUninstallAppDelegate, !PageMdmStates.getDisableUninstallApp(disableUninstallAppDelegate))
    }
}
