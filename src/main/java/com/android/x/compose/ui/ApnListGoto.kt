/*
 * Wraps a navigation callback as a no-argument action that opens the APN list.
 */
package com.android.x.compose.ui

internal class ApnListGoto(
    private val goto: (String) -> Unit
) : () -> Unit {
    override fun invoke() = gotoApnList(goto)
}
