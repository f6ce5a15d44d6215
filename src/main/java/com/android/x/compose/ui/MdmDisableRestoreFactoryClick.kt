package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableRestoreFactoryClick(
    private val disableRestoreFactoryDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    /**
     * Click toggles the flag: it reads the current value, then stores the opposite through
     * PageMdmStates.
     */
    private fun toggle() {
        PageMdmStates.setDisableRestoreFactory(disableRestoreFactoryDelegate, !PageMdmStates.getDisableRestoreFactory(disableRestoreFactoryDelegate))
    }
}
