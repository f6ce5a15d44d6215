/*
 * Shows a demo screen whose button toggles a visibility flag passed to HadesDialog, which composes
 * an AlertDialog only while that flag is true. HadesDialog keeps no visibility state of its own.
 * Every close path calls the caller's callbacks: dismiss requests, the cancel button and back
 * presses go to onCancel, and the confirm button goes to onConfirm. The caller must therefore
 * reset its own flag in those callbacks to hide the dialog.
 */
package com.android.x.other

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.android.x.InputPasswordTextField
import com.android.x.R

@Composable
fun test() {
    // showDialog is the only visibility state, and HadesDialog only reads it, so each callback
    // below must set it to false or the dialog stays on screen.
    var showDialog by remember { mutableStateOf(false) }
    var changePassword by remember { mutableStateOf("") }
    val msg = stringArrayResource(id = R.array.operation)
    Box (
        contentAlignment =  Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Toggling rather than setting true means a tap while the flag is already true clears
            // it.
            Button(onClick = { showDialog = !showDialog }) {
                Text(text = "测试dialog")
            }
            HadesDialog(
                isShow = showDialog,
                onCancel = { showDialog = false },
                onConfirm = { showDialog = false },
                dialogContent = {
                    InputPasswordTextField(stringResource(id = R.string.please_input_password)) {
                        // Each change reported by the field overwrites changePassword with the
                        // latest text.
                        changePassword = it
                    }
                },
            )
        }
    }
}


@Composable
fun HadesDialog(
    isShow: Boolean,
    title: String = "标题",
    showCancel: Boolean = true,
    onCancel: () -> Unit = {},
    showConfirm: Boolean = true,
    onConfirm: () -> Unit = {},
    dialogContent: @Composable () -> Unit = {}
) {
    // While isShow is false nothing is composed, so the dialog content leaves composition and any
    // state remembered inside it is dropped.
    if (isShow) {
        // The text slot installs a BackHandler that sends back presses to onCancel, as a dismiss
        // request does. usePlatformDefaultWidth = false stops the platform's default dialog width
        // from being applied.
        AlertDialog(
            onDismissRequest = onCancel,
            confirmButton = {
                if (showConfirm) {
                    // When showConfirm is false the required confirmButton slot still exists but
                    // emits nothing.
                    TextButton(onClick = onConfirm) {
                        Text("确认")
                    }
                }
            },
            dismissButton = {
                if (showCancel) {
                    TextButton(onClick = onCancel) {
                        Text("取消")
                    }
                }
            },
            title = {
                Text(text = title)
            },
            text = {
                BackHandler(
                    enabled = true,
                    onBack = onCancel
                )
                dialogContent()
            },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        )
    }
}
