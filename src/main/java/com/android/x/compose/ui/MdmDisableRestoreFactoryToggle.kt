package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that stores the checked value it receives, unchanged, through PageMdmStates.
 */
class MdmDisableRestoreFactoryToggle(
    private val disableRestoreFactoryDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableRestoreFactory(disableRestoreFactoryDelegate, checked)
    }
}
