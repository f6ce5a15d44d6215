/*
 * Click callback that flips the close dialog flag: it reads the current value through
 * PageMdmStates and writes back its negation.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState

class MdmCloseDialogToggle(
    private val closeDialogShowDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        PageMdmStates.setCloseDialogShow(closeDialogShowDelegate, !PageMdmStates.getCloseDialogShow(closeDialogShowDelegate))
    }
}
