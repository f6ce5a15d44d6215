/*
 * Parameterless click callback with an empty body; every call returns Unit.
 */
package com.android.x

internal object SettingItemNoClick : () -> Unit {
    override fun invoke() = Unit
}
