/*
 * Switch callback that stores the checked value it receives, unchanged, through PageMdmStates as
 * the airplane mode flag.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableAirplaneModeToggle(
    private val disableAirplaneModeDelegate: DataSaverMutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PageMdmStates.setDisableAirplaneMode(disableAirplaneModeDelegate, checked)
    }
}
