package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that forwards the new checked state as given to PageMdmStates.
 */
class MdmDisableUninstallAppToggle(
    private val disableUninstallAppDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableUninstallApp(disableUninstallAppDelegate, checked)
    }
}
