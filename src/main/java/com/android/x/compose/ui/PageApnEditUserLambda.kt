/*
 * Edit callback that writes each new user string to its own state and to the current APN2 object.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class PageApnEditUserLambda(
    private val user: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(it: String) {
        user.value = it
        // The state is updated first, then the APN2 field, both with the same string.
        apn2Delegate.value.user = it
    }
}
