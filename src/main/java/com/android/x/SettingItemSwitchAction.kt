/*
 * Click handler for a setting row. With a switch, it reports the inverse of switch to change, e.g.
 * false becomes true; otherwise it calls clickable. The switch value is the one captured at
 * construction.
 */
package com.android.x

internal class SettingItemSwitchAction(
    private val hasSwitch: Boolean,
    private val change: (Boolean) -> Unit,
    private val switch: Boolean,
    private val clickable: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (hasSwitch) {
            change(!switch)
        } else {
            clickable()
        }
    }
}
