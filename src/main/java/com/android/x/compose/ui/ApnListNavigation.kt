/*
 * Navigates to the APN list by passing its route name to the given navigation callback.
 */
package com.android.x.compose.ui

internal fun gotoApnList(goto: (String) -> Unit) {
    goto("apn_list")
}
