/*
 * Copies each KeyBean a flow emits into the shared Compose states, one field per state; the four
 * click fields arrive as JSON text and are parsed with fromJson.
 */
package com.android.x.compose.ui.keymap

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.android.x.db.KeyBean
import com.android.x.db.KeyMapJsonBean
import com.android.x.db.fromJson
import kotlinx.coroutines.flow.FlowCollector

internal class SetKeyMapCollector(
	private val keyCode: MutableIntState,
	private val keyName: MutableState<String>,
	private val toggle: MutableState<Boolean>,
	private val clickDown: MutableState<KeyMapJsonBean>,
	private val clickUp: MutableState<KeyMapJsonBean>,
	private val clickDouble: MutableState<KeyMapJsonBean>,
	private val clickLong: MutableState<KeyMapJsonBean>
) : FlowCollector<KeyBean?> {
	override suspend fun emit(bean: KeyBean?) {
		// A null emission leaves every state at its previous value.
		bean ?: return
		keyCode.intValue = bean.keycode
		keyName.value = bean.keyname
		// Only 1 counts as on; 0 or any other value gives false.
		toggle.value = bean.toggle == 1
		clickDown.value = bean.clickDown.fromJson()
		clickUp.value = bean.clickUp.fromJson()
		clickDouble.value = bean.clickDouble.fromJson()
		clickLong.value = bean.clickLong.fromJson()
	}
}
