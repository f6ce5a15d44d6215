/*
 * Text callback that ignores its argument, for fields needing no reaction.
 */
package com.android.x.compose.ui.keymap

internal object SetKeyMapEmptyCallback : (String) -> Unit {
	override fun invoke(text: String) = Unit
}
