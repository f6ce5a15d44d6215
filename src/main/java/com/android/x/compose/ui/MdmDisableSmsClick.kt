/*
 * Click callback for the SMS flag: each call reads the current value and stores the opposite
 * through PageMdmStates.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableSmsClick(
    private val disableSmsDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableSms(disableSmsDelegate, !PageMdmStates.getDisableSms(disableSmsDelegate))
    }
}
