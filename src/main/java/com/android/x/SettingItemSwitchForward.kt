/*
 * Checked-change callback that passes each checked value unchanged to the wrapped change lambda.
 */
package com.android.x

internal class SettingItemSwitchForward(
    private val change: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        change(checked)
    }
}
