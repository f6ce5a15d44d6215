/*
 * Shows an auto power-off settings page holding one slider that picks a battery percentage and
 * keeps it under a data-saver key. PageAutoShutdown puts the slider inside BackHome, passing along
 * the navigation callback and the page title. SettingItemSeekBar reads the stored level, shows it
 * beside its label and writes back every slider change.
 */
package com.android.x.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BatteryAlert
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.x.BackHome
import com.android.x.R
import com.funny.data_saver.core.SavePolicy
import com.funny.data_saver.core.rememberDataSaverState
import kotlin.math.roundToInt

//自动关机
@Composable
fun PageAutoShutdown(goto: (nameWillGo: String) -> Unit) {
    // The title and the slider label use the same string resource, so they always match.
    BackHome(goto, stringResource(id = R.string.auto_power_off)) {
        // Leaves enable and isShow at their defaults, so the slider is shown and can be moved.
        SettingItemSeekBar(Icons.Rounded.BatteryAlert, R.string.auto_power_off)
    }
}

//电量百分比滑块，数值保存在 auto_power_level_value
@Composable
fun SettingItemSeekBar(
    icon: ImageVector,
    textId: Int,
    enable: Boolean = true,
    isShow: Boolean = true
) {
    // Delegated state backed by the data saver. It starts at 20 when nothing is stored.
    // SavePolicy.IMMEDIATELY saves each assignment as it happens, and each change redraws the text
    // and slider.
    var autoPowerLevel by rememberDataSaverState(
        key = "auto_power_level_value",
        initialValue = 20,
        savePolicy = SavePolicy.IMMEDIATELY,

        )

    // When isShow is false nothing is drawn, but the level above is still read.
    if (isShow) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),

            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With steps = 99 the slider below snaps to 101 positions, one for each whole percent
            // from 0 to 100.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Shows the label, a tab, then the level; a level of 20 ends with "20%".
                Text(text = "${stringResource(id = textId)}\t$autoPowerLevel%")
                // The slider spans 0 to 100. Its float is rounded to the nearest level, so 52.99998
                // is stored as 53.
                // When enable is false the value cannot be changed.
                Slider(
                    value = autoPowerLevel.toFloat(),
                    onValueChange = {
                        autoPowerLevel = it.roundToInt()
                    },
                    enabled = enable,
                    valueRange = 0f..100f,
                    steps = 99
                )


            }
        }
    }

};
