/*
 * Callback that writes each received KeyMapJsonBean into the shared clickDown state, overwriting
 * whatever it held before.
 */
package com.android.x.compose.ui.keymap

import androidx.compose.runtime.MutableState
import com.android.x.db.KeyMapJsonBean

internal class SetKeyMapClickDown(
	private val clickDown: MutableState<KeyMapJsonBean>
) : (KeyMapJsonBean) -> Unit {
	override fun invoke(value: KeyMapJsonBean) {
		clickDown.value = value
	}
}
