/*
 * Builds a settings screen that locks screen rotation and picks a rotation angle, keeping its
 * values in persisted data-saver state. PageScreenRotate reads three stored values: the lock
 * switch, the rotation index and the tip flag. It shows two MyItem rows inside BackHome and opens
 * a HadesDialog that lists four angles. MyItem is a reusable row with a label and an optional
 * checkbox. The angle row can be clicked only while rotation is locked and no tip is pending.
 */
package com.android.x.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.x.BackHome
import com.android.x.R
import com.android.x.other.HadesDialog
import com.funny.data_saver.core.DataSaverMutableState
import com.funny.data_saver.core.rememberDataSaverState

@Composable
fun PageScreenRotate(goto: (String) -> Unit) {
    // Stored under its key with a default of false; the first row flips it, and the angle row is
    // enabled only while it is true.
    var allowChangeRotation by rememberDataSaverState("fixed_screen_rotate_value", false)
    // 屏幕旋转方向
    val screenRotationState = rememberDataSaverState("screen_rotation_value", 0)
    //显示提示
    var showTips by rememberDataSaverState(
        key = "show_rotation_tips_value",
        initialValue = false,
        senseExternalDataChange = true
    )
    // 弹窗
    var dialogShow by remember() { mutableStateOf(false) }

    // These are the degrees shown to the user; the position, not the degree value, is what gets
    // saved, so choosing 180 stores 2.
    val array = listOf(0, 90, 180, 270)

    // dialogShow is plain remembered state, not persisted, so the dialog is closed again whenever
    // this screen enters composition anew.
    HadesDialog(
        isShow = dialogShow,
        title = stringResource(R.string.screen_rotation),
        onCancel = {
            dialogShow = false
        },
        showCancel = false,
        showConfirm = false,
        dialogContent = {
            LazyColumn {
                // Tapping a value saves its index (USER_ROTATION 0-3) but leaves the dialog open;
                // only dismiss closes it.
                itemsIndexed(array) { index, rotation ->
                    Text(
                        text = rotation.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = PageScreenRotateIndexClick(index, screenRotationState))
                            .padding(15.dp)
                    )
                }
            }
        }
    )

    BackHome(goto, stringResource(R.string.screen_rotation)) {
        // This runs on every recomposition of the block, so switching the lock off also clears a
        // tip flag set from outside, and that false is stored.
        if (!allowChangeRotation) {
            //未固定旋转时不显示提示
            showTips = false
        }
        MyItem(
            switch = allowChangeRotation,
            textId = R.string.off_auto_rotate,
            hasSwitch = true,
            change = { allowChangeRotation = it },
            clickable = { allowChangeRotation = !allowChangeRotation }
        )
        // For example, with the lock on and showTips false the row is enabled; with the lock off
        // or a pending tip, its click is disabled.
        MyItem(
            textId = R.string.screen_rotation,
            enable = allowChangeRotation && !showTips,
            clickable = { dialogShow = true }
        )
    }
}

@Composable
fun MyItem(
    switch: Boolean = false,
    textId: Int,
    hasSwitch: Boolean = false,
    change: (Boolean) -> Unit = {},
    enable: Boolean = true,
    clickable: () -> Unit = {}
) {
    // The whole outer row is the click target; enable gates only this click, not the Checkbox.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { clickable() }, enabled = enable, onClickLabel = ""),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            modifier = Modifier.padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            Text(text = stringResource(textId))
        }
        // The Checkbox passes its new checked value through change, while a row tap goes through
        // clickable, so callers wire both to the same state.
        if (hasSwitch) {
            Checkbox(
                checked = switch,
                onCheckedChange = { change(it) },
                modifier = Modifier.padding(end = 15.dp)
            )
        }
    }
}

// Stores the chosen item's index, the USER_ROTATION value the service applies.
internal fun setScreenRotation(screenRotation: DataSaverMutableState<Int>, index: Int) {
    // No range check is made here; any index is stored as given.
    screenRotation.value = index
}
