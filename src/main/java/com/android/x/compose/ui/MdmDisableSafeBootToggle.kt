/*
 * Switch callback that stores the checked value it receives directly through PageMdmStates as the
 * safe boot flag.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableSafeBootToggle(
    private val disableSafeBootDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableSafeBoot(disableSafeBootDelegate, checked)
    }
}
