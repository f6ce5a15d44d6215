/*
 * Edit callback that writes each new server string to its own state and to the current APN2
 * object.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class PageApnEditServerLambda(
    private val server: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(it: String) {
        server.value = it
        // This sets the field on whichever APN2 object apn2Delegate holds at call time.
        apn2Delegate.value.server = it
    }
}
