package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

/**
 * Switch callback that writes the received value directly, with no read of the old one.
 */
class MdmDisableFileTransferToggle(
    private val disableFileTransferDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        PageMdmStates.setDisableFileTransfer(disableFileTransferDelegate, p1)
    }
}
