/*
 * Lays out one full-width clickable row and passes the row click and the switch change through the
 * SettingItemClickForward and SettingItemSwitchForward wrappers around the caller's callbacks.
 */
package com.android.x

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * One settings row: optional icon, the name, and a switch when [isSwitch]. A click on the row
 * calls [onClick]; the switch reports its new value to [checkedChange].
 */
@Composable
fun SettingItem(
    isSwitch: Boolean = false,
    nameId: Int,
    icon: ImageVector? = null,
    isChecked: Boolean = false,
    checkedChange: (Boolean) -> Unit = SettingItemNoChange,
    onClick: () -> Unit = SettingItemNoClick,
) {
    // clickable comes before padding in the chain, so the padded area is part of the touch target.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = SettingItemClickForward(onClick))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description: the text next to the icon already names the row.
        if (icon != null) Icon(icon, null, Modifier.padding(end = 16.dp))
        Text(stringResource(nameId), Modifier.weight(1f))
        // The switch takes its position from isChecked alone, so it moves only when the caller
        // passes a new value.
        if (isSwitch) Switch(checked = isChecked, onCheckedChange = SettingItemSwitchForward(checkedChange))
    }
}
