/*
 * Switch click callback with an empty body, so calling it has no effect.
 */
package com.android.x

internal object SettingItemSwitchNoClick : () -> Unit {
    override fun invoke() = Unit
}
