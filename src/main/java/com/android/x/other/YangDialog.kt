/*
 * Draws a Material 3 AlertDialog. A YangDialogBottomConfig decides whether each button is shown,
 * its text and whether it is enabled, and a YangDialogColorConfig gives the colours, by default
 * those of AlertDialogDefaults. The caller owns visibility: clicks only call ok, cancel or
 * onDismissRequest, and the dialog goes away when the caller next passes show as false.
 */
package com.android.x.other

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Dialog with a title, optional top / main / bottom content and the OK and Cancel buttons that
 * [configBtn] describes. Shown only while [show] is true; it never hides itself.
 */
@Composable
fun YangDialog(
    show: Boolean,
    title: String,
    content: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    topContent: (@Composable () -> Unit)?,
    cancel: () -> Unit,
    ok: () -> Unit,
    configBtn: YangDialogBottomConfig,
    colorConfig: YangDialogColorConfig = YangDialogDefaults.colorConfig(),
    onDismissRequest: () -> Unit,
) {
    // Returning before AlertDialog leaves it out of the composition, which is how the dialog
    // closes.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (configBtn.showConfirm().value) {
                // ok runs as given. Hiding the dialog after OK is left to the caller through show.
                TextButton(onClick = ok, enabled = configBtn.confirmActive().value) {
                    Text(configBtn.confirmTip().value)
                }
            }
        },
        dismissButton = {
            if (configBtn.showCancel().value) {
                TextButton(onClick = cancel, enabled = configBtn.cancelActive().value) {
                    Text(configBtn.cancelTip().value)
                }
            }
        },
        title = {
            Column {
                // topContent is drawn above the title text, inside the title slot.
                topContent?.invoke()
                Text(title)
            }
        },
        text = {
            Column {
                // content and then bottomContent stack in the text slot, and either may be absent.
                content?.invoke()
                bottomContent?.invoke()
            }
        },
        containerColor = colorConfig.containerColor().value,
        titleContentColor = colorConfig.titleColor().value,
        textContentColor = colorConfig.contentColor().value,
    )
}

/**
 * bottomConfig passes the negations of its hide and disable flags positionally. With the defaults,
 * both buttons are shown and enabled.
 */
object YangDialogDefaults {
    /** Buttons are shown and enabled unless hidden / disabled here. */
    fun bottomConfig(
        hideCancel: Boolean = false,
        hideConfirm: Boolean = false,
        confirmTip: String,
        cancelTip: String,
        disableCancel: Boolean = false,
        disableConfirm: Boolean = false,
    ) = YangDialogBottomConfig(!hideCancel, !hideConfirm, confirmTip, cancelTip, !disableCancel, !disableConfirm)

    /**
     * This is composable because the AlertDialogDefaults colours are read from the current
     * MaterialTheme.
     */
    @Composable
    fun colorConfig() = YangDialogColorConfig(
        AlertDialogDefaults.containerColor,
        AlertDialogDefaults.titleContentColor,
        AlertDialogDefaults.textContentColor,
    )
}
