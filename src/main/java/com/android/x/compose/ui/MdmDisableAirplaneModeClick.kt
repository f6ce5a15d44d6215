/*
 * Click callback for the airplane mode flag: each call reads the saved value and stores its
 * opposite, so true becomes false.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableAirplaneModeClick(
    private val disableAirplaneModeDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableAirplaneMode(disableAirplaneModeDelegate, !PageMdmStates.getDisableAirplaneMode(disableAirplaneModeDelegate))
    }
}
