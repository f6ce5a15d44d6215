/*
 * Edit callback that writes each new password string to its own state and to the current APN2
 * object.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class PageApnEditPasswordLambda(
    private val password: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(it: String) {
        password.value = it
        // The string is stored as typed, with no check or change.
        apn2Delegate.value.password = it
    }
}
