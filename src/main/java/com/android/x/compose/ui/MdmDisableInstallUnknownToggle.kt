package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that writes the reported checked state directly through PageMdmStates.
 */
class MdmDisableInstallUnknownToggle(
    private val disableInstallUnknownDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableInstallUnknown(disableInstallUnknownDelegate, checked)
    }
}
