/*
 * Composable lambda that draws an icon from a shared Boolean state: Visibility when pwdOff is
 * true, VisibilityOff when false, with an empty content description. It reads pwdOff.value inside
 * invoke, so a change to that state redraws the icon.
 */
package com.android.x

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PasswordVisibilityIcon(
    private val pwdOff: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            if (pwdOff.value) {
                Icons.Filled.Visibility
            } else {
                Icons.Filled.VisibilityOff
            }, ""
        )
    }
}
