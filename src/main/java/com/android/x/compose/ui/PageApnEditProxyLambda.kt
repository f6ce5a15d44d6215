/*
 * Edit callback that writes each new proxy string to its own state and to the current APN2 object.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class PageApnEditProxyLambda(
    private val proxy: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(it: String) {
        proxy.value = it
        // The APN2 field is changed in place and apn2Delegate is not reassigned.
        apn2Delegate.value.proxy = it
    }
}
