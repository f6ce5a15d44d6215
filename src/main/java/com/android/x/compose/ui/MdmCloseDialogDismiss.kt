/*
 * Dismiss callback for the close dialog: calling it only writes false through PageMdmStates, which
 * hides the dialog.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState

class MdmCloseDialogDismiss(
    private val closeDialogShowDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        hide()
    }

    private fun hide() {
        PageMdmStates.setCloseDialogShow(closeDialogShowDelegate, false)
    }
}
