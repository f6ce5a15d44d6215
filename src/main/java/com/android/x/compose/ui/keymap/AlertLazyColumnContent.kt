package com.android.x.compose.ui.keymap

import android.content.pm.PackageManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.x.app.App
import com.android.x.db.Broadcast
import com.android.x.db.KeyMapJsonBean
import com.android.x.other.MyCard

/**
 * Content lambda for a LazyColumn: selectedIndex picks which list is shown, and every row gets
 * selectedIndex and showDialog so choosing an entry can change both.
 */
internal class AlertLazyColumnContent(
	private val operation: Array<String>,
	private val shortcut: Array<String>,
	private val allData: State<List<Broadcast>>,
	private val selectedIndex: MutableIntState,
	private val onChange: (KeyMapJsonBean) -> Unit,
	private val showDialog: MutableState<Boolean>,
	private val pm: PackageManager,
	private val shortcutCls: Array<String>
) : (LazyListScope) -> Unit {
	override fun invoke(lazyColumn: LazyListScope) {
		// Only values 0 to 3 add rows; any other index leaves the column empty.
		when (selectedIndex.intValue) {
			0 -> lazyColumn.itemsIndexed(operation) { index, item ->
				MyCard {
					OperationItemContent(item, onChange, selectedIndex, index, showDialog)
				}
			}//操作
			1 -> {
				val allDevicesList = App.allDevicesList
				lazyColumn.items(allDevicesList) { device ->
					DeviceItemContent(
						device = device,
						pm = pm, onChange = onChange,
						showDialog = showDialog, selectedIndex = selectedIndex
					)
				}
			}//设备
			2 -> {
				lazyColumn.itemsIndexed(shortcut) { index, item ->
					MyCard {
						ShortcutRowContent(item, onChange,
						shortcutCls, index, showDialog, selectedIndex)
					}
				}
			}//快捷
			3 -> {
				// Reads the broadcast list from allData's current value on each invocation.
				val broadcasts = allData.value
				lazyColumn.items(broadcasts) { broadcast ->
					KeyMapItemContent(
						broadcast, onChange, showDialog, selectedIndex)
				}//广播
			}
		}
	}
}
