/*
 * Click callback for the file transfer flag: each call reads the stored value and writes back the
 * opposite, for example false becomes true.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableFileTransferClick(
    private val disableFileTransferDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableFileTransfer(disableFileTransferDelegate, !PageMdmStates.getDisableFileTransfer(disableFileTransferDelegate))
    }
}
