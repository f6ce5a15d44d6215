/*
 * A no-op handler that ignores the checked value it receives.
 */
package com.android.x.compose.ui

internal object MyItemOnCheckedChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
