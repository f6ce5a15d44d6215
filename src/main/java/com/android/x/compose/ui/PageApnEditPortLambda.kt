/*
 * Edit callback that writes each new port string to its own state and to the current APN2 object.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class PageApnEditPortLambda(
    private val port: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(it: String) {
        port.value = it
        // Port stays text here, so non-numeric or empty input is stored unchanged.
        apn2Delegate.value.port = it
    }
}
