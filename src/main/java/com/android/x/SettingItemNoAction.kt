/*
 * Click callback that does nothing and returns Unit on every call.
 */
package com.android.x

internal object SettingItemNoAction : () -> Unit {
    override fun invoke() = Unit
}
