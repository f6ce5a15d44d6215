package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that stores the checked value it receives, unchanged, through PageMdmStates.
 */
class MdmDisableSmsToggle(
    private val disableSmsDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableSms(disableSmsDelegate, checked)
    }
}
