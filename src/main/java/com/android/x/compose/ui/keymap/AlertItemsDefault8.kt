package com.android.x.compose.ui.keymap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.x.db.Broadcast
import com.android.x.db.KeyMapJsonBean
import com.android.x.other.MyCard

class AlertItemsDefault8(
    private val items: List<Broadcast>,
    private val onChange: (KeyMapJsonBean) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val selectedIndex: MutableIntState,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val item = items[index]
        // The text shows the name and the action on two lines. The 10 dp padding around it does
        // not respond to taps.
        MyCard(
            content = {
                Text(
                    text = item.name + "\n" + item.action,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable {
                            // The new binding keeps the slot from selectedIndex and takes its
                            // action and shortcutCls from the tapped broadcast.
                            onChange(
                                KeyMapJsonBean(
                                    selectedIndex.intValue,
                                    action = item.action,
                                    shortcutCls = item.name,
                                )
                            )
                            // This runs after onChange in the same tap, so one tap records the
                            // binding and then dismisses the dialog.
                            showDialog.value = false
                        })
            },
        )
    }
}
