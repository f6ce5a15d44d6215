/*
 * Callback that assigns each received KeyMapJsonBean to the shared clickUp state, overwriting its
 * previous value.
 */
package com.android.x.compose.ui.keymap

import androidx.compose.runtime.MutableState
import com.android.x.db.KeyMapJsonBean

internal class SetKeyMapClickUp(
	private val clickUp: MutableState<KeyMapJsonBean>
) : (KeyMapJsonBean) -> Unit {
	override fun invoke(value: KeyMapJsonBean) {
		clickUp.value = value
	}
}
