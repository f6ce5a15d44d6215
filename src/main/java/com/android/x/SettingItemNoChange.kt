/*
 * Boolean change callback that discards the checked value and does nothing.
 */
package com.android.x

internal object SettingItemNoChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
