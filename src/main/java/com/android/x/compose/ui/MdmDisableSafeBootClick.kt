/*
 * Click callback for the safe boot flag: it reads the stored value and writes its negation, so
 * true becomes false.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverMutableState

class MdmDisableSafeBootClick(
    private val disableSafeBootDelegate: DataSaverMutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setDisableSafeBoot(disableSafeBootDelegate, !PageMdmStates.getDisableSafeBoot(disableSafeBootDelegate))
    }
}
