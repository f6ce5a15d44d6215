/*
 * Text-change callback that ignores every input string and returns Unit.
 */
package com.android.x

internal object InputPasswordTextFieldOnChange : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
