/*
 * Click callback that passes each call straight to the wrapped clickable lambda.
 */
package com.android.x

internal class SettingItemClickForward(
    private val clickable: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickable()
    }
}
