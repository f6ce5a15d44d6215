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
     * PageMdm4.
     */
    private fun toggle() {
        PageMdm4.setDisableRestoreFactory(disableRestoreFactoryDelegate, !PageMdm4.getDisableRestoreFactory(disableRestoreFactoryDelegate))
    }
}
