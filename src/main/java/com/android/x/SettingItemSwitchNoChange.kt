/*
 * Checked-change callback for switches that ignores the new checked value entirely.
 */
package com.android.x

internal object SettingItemSwitchNoChange : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
