package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that writes the reported checked state directly through PageMdm4.
 */
class MdmDisableInstallUnknownToggle(
    private val disableInstallUnknownDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        PageMdm4.setDisableInstallUnknown(disableInstallUnknownDelegate, p1)
    }
}
