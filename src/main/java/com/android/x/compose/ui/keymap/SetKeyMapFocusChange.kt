/*
 * Mirrors each focus event into hasFocus, true when the node or any child holds focus.
 */
package com.android.x.compose.ui.keymap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class SetKeyMapFocusChange(
	private val hasFocus: MutableState<Boolean>
) : (FocusState) -> Unit {
	override fun invoke(focusState: FocusState) {
		hasFocus.value = focusState.hasFocus
	}
}
