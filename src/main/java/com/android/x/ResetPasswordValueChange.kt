/*
 * Text-change callback that stores each new string in the given MutableState, replacing the
 * previous value.
 */
package com.android.x

import androidx.compose.runtime.MutableState

internal class ResetPasswordValueChange(
    private val resetValue : MutableState<String>,
) : (String) -> Unit {

    override operator fun invoke(it: String) {
        this.resetValue.value = it
    }

}
