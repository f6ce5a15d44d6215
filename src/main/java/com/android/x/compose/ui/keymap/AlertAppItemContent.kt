package com.android.x.compose.ui.keymap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.x.db.KeyMapJsonBean

/**
 * Content for one row of a text list. Tapping the row hands the row's text, its index and the
 * shortcutCls array to AlertAppItemClick.
 */
private class AlertAppItemContent(
    private val item: String,
    private val onChange: (KeyMapJsonBean) -> Unit,
    private val shortcutCls: Array<String>,
    private val index: Int,
    private val showDialog: MutableState<Boolean>,
    private val selectedIndex: MutableIntState
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        p1.apply {
            // clickable comes after padding, so the 10 dp margin around the text does not respond
            // to taps.
            Text(
                text = item,
                modifier = Modifier.fillMaxWidth()
                    .padding(10.dp)
                    .clickable(onClick = AlertAppItemClick(onChange, shortcutCls, index, item, showDialog,selectedIndex)),
            )
        }
    }
}
