/*
 * Callback that puts each KeyMapJsonBean it is given into the shared clickLong state, replacing
 * the prior value.
 */
package com.android.x.compose.ui.keymap

import androidx.compose.runtime.MutableState
import com.android.x.db.KeyMapJsonBean

internal class SetKeyMapClickLong(
	private val clickLong: MutableState<KeyMapJsonBean>
) : (KeyMapJsonBean) -> Unit {
	override fun invoke(value: KeyMapJsonBean) {
		clickLong.value = value
	}
}
