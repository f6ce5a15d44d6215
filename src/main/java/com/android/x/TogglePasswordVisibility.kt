/*
 * Flips the shared pwdOff Boolean on each call, so true becomes false and back again.
 */
package com.android.x

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibility(private val pwdOff: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        pwdOff.value = !pwdOff.value
    }
}
