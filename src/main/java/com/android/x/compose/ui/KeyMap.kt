/*
 * Renders a key-mapping screen that lists key and broadcast entries from MainViewModel, with
 * shortcuts to add or manage them. Both lists come from view-model flows, which feed the UI
 * through collectAsState. Two effects also copy every emitted list into App.allKeys and
 * App.allBroadcasts, so that shared state stays in step while this screen is shown. Every tap goes
 * out through goto as a route string.
 */
package com.android.x.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.x.BackHome
import com.android.x.R
import com.android.x.SettingItem
import com.android.x.app.App
import com.android.x.compose.viewmodel.MainViewModel

/**
 * The model parameter defaults to viewModel(), and goto defaults to a no-op, so taps do nothing
 * unless a caller passes a navigator.
 */
@Composable
fun PageKeyMap(
    model: MainViewModel = viewModel(),
    goto: (String) -> Unit = {}
) {
    // Both states start as empty lists, so the lists below render nothing until each flow first
    // emits.
    val allData = model.keys.collectAsState(initial = listOf())
    val allBroadcastBeanData = model.allBroadcastBean.collectAsState(initial = listOf())


    // The effect is keyed on the flow object, so it restarts only if model.keys returns a
    // different flow, and it collects only while this screen is in composition.
    LaunchedEffect(model.keys) {
        model.keys.collect {
            println("有人改了key数据表 ${it.size}")
            // Clearing before addAll makes the shared list equal to the latest emission instead of
            // accumulating old rows.
            App.allKeys.clear()
            App.allKeys.addAll(it)
        }
    }

    LaunchedEffect(model.allBroadcastBean) {
        model.allBroadcastBean.collect {
            println("有人改了广播数据表 ${it.size}")
            App.allBroadcasts.clear()
            App.allBroadcasts.addAll(it)
        }
    }


    BackHome(goto, stringResource(R.string.key_map)) {
        Column(
            Modifier.fillMaxSize().padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The add routes pass -1 in the slot where list rows pass a keycode or an id.
            SettingItem(false, R.string.add_key, onClick = {
                goto("key_map_set_key/-1")
            })
            SettingItem(false, R.string.add_broadcast_map, onClick = {
                goto("key_map_set_broadcast/-1")
            })
            SettingItem(false, R.string.manager_broadcast, onClick = {
                goto("manager_broadcast")
            })


            // weight(1f, fill = false) lets each list take up to half of the leftover height but
            // shrink to its content when shorter.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false).fillMaxWidth().padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp, alignment = Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    items(allData.value) { key ->
                        BasicText(
                            text = key.toString(),
                            modifier = Modifier.clickable { goto("key_map_set_key/${key.keycode}") }
                        )
                    }
                }
            )

            // Rows route by broadcast.id, while key rows route by key.keycode.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false).fillMaxWidth().padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp, alignment = Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    items(allBroadcastBeanData.value) { broadcast ->
                        BasicText(
                            text = broadcast.toString(),
                            modifier = Modifier.clickable { goto("key_map_set_broadcast/${broadcast.id}") }
                        )
                    }
                }
            )
        }
    }

}
