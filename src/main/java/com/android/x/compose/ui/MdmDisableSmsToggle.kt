package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that stores the checked value it receives, unchanged, through PageMdm4.
 */
class MdmDisableSmsToggle(
    private val disableSmsDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        PageMdm4.setDisableSms(disableSmsDelegate, p1)
    }
}
