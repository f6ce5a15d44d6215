/*
 * Handles the confirm action of the close dialog. It runs closeMdmFeature, navigates to "home",
 * clears App.isActiveProfileOwner and shows a success toast. If any of these steps throws an
 * Exception, the steps after it are skipped and a failure toast shows the exception message.
 */
package com.android.x.compose.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.android.x.R
import com.android.x.app.App
import com.android.x.other.closeMdmFeature
import com.android.x.other.showToast

class MdmCloseDialogConfirm(
    private val navigate: (String) -> Unit,
    private val context: Context,
    private val closeDialogShowDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        confirm()
    }

    private fun confirm() {
        try {
            closeMdmFeature()
            navigate("home")
            App.isActiveProfileOwner = false
            showToast(context, context.getString(R.string.do_success))
        } catch (e: Exception) {
            showToast(context, context.getString(R.string.do_fail) + " " + e.message)
            e.printStackTrace()
        }
        // This runs after both the success path and the catch path, so the dialog hides whether or
        // not the close worked.
        PageMdmStates.setCloseDialogShow(closeDialogShowDelegate, false)
    }
}
