/*
 * Switch callback that writes the checked value it is given directly through PageMdmStates as the
 * file transfer flag.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableFileTransferToggle(
    private val disableFileTransferDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableFileTransfer(disableFileTransferDelegate, checked)
    }
}
