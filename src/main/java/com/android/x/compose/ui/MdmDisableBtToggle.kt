package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that passes the new checked value straight to PageMdmStates.
 */
class MdmDisableBtToggle(
    private val disableBtDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableBt(disableBtDelegate, checked)
    }
}
