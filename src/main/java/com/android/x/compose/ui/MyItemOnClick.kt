/*
 * A no-op click handler; invoking it does nothing at all.
 */
package com.android.x.compose.ui

private object MyItemOnClick : () -> Unit {
    override fun invoke() {
    }
}
