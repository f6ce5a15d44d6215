/*
 * Callback that stores each KeyMapJsonBean it receives in the shared clickDouble state, replacing
 * the earlier value.
 */
package com.android.x.compose.ui.keymap

import androidx.compose.runtime.MutableState
import com.android.x.db.KeyMapJsonBean

internal class SetKeyMapClickDouble(
	private val clickDouble: MutableState<KeyMapJsonBean>
) : (KeyMapJsonBean) -> Unit {
	override fun invoke(value: KeyMapJsonBean) {
		clickDouble.value = value
	}
}
