/*
 * Compose screens for broadcast maps: SetBroadcast edits one BroadcastBean that ties a broadcast
 * (action and name) to a key map target, while BroadcastList and AddBroadcast list and edit the
 * stored Broadcast entries. Each screen keeps its record in a remembered MutableState that starts
 * from a placeholder. It then overwrites that state with each non-null value its MainViewModel
 * flow emits, and passes the state to child cards and to helper functions that copy it field by
 * field. Saving inserts the current state and then calls goto("back"), and list rows navigate by
 * appending an action, or "-1", to HomeItem.ADDBROADCAST.
 */
package com.android.x.compose.ui.keymap

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.android.x.BackHome
import com.android.x.HomeItem
import com.android.x.R
import com.android.x.SettingItem
import com.android.x.compose.viewmodel.MainViewModel
import com.android.x.db.Broadcast
import com.android.x.db.BroadcastBean
import com.android.x.db.KeyMapJsonBean
import com.android.x.other.Action
import com.android.x.other.HadesDialog
import com.android.x.other.MyCard

/**
 * Screen for the map with the given id. The placeholder has id 0 and toggle 1, so a map that the
 * flow never fills starts switched on and gets a fresh id on save. Both chooser dialogs are
 * composed on every pass, and the two flags below are handed to them.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun SetBroadcast(model: MainViewModel = viewModel(), id: Long, goto: (String) -> Unit = {}) {
    val context = LocalContext.current
    val bean = remember {
        mutableStateOf(
            BroadcastBean(
                0, 1, "", "", "", 0, "", "", 0, ""
            )
        )
    }
    val showAlert = remember { mutableStateOf(false) }
    val showBroadCastAlert = remember { mutableStateOf(false) }
    // Takes action and name from the chosen broadcast, keeps the rest of the bean
    val onBroadcastChange = remember(bean) {
        {data: Broadcast ->
            bean.value = bean.value.run {
                // Inside run, the lambda parameter data and the function parameter id shadow the
                // bean's own properties. That is why this.data and this.id are written out:
                // without them the chosen Broadcast or the route id would be stored instead.
                BroadcastBean(this.id, toggle, data.action, data.name, this.data, operation, packageName, mainActivity, option, optionName)
            }
        }
    }
    ShowBroadCastAlert(showBroadCastAlert, onChange = onBroadcastChange)

    // Takes the key map target from the chosen entry, keeps the broadcast fields
    val onKeyMapChange = remember(bean) {
        {data: KeyMapJsonBean ->
            bean.value = bean.value.run {
                // The entry's name goes into optionName, because name already holds the
                // broadcast's name; this.id and this.data get around the same shadowing as above.
                BroadcastBean(this.id, toggle, action, name, this.data, data.operation, data.packageName, data.mainActivity, data.option, data.name)
            }
        }
    }
    Alert(showAlert, onChange = onKeyMapChange)

    // The effect is keyed by the flow object the call returns, so collection restarts only if a
    // later composition gets a different object. Each non-null row replaces the whole bean,
    // dropping edits made before it arrived.
    LaunchedEffect(model.getBroadcastBean(id)) {
        model.getBroadcastBean(id).collect {
            // A new map (no row for this id) keeps the placeholder
            bean.value = it ?: return@collect
        }
    }

    BackHome(goto, stringResource(id =  R.string.add_broadcast_map)) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyCard {
                BroadcastCard(showBroadCastAlert, bean)
            }
            MyCard {
                ToggleCard(bean)
            }
            MyCard {
                ActionCard(showAlert, bean)
            }
            // buttonClick reads bean.value at tap time, so it saves whatever the three cards have
            // set by then.
            Button(onClick = { buttonClick(goto, context, bean) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(text = stringResource(R.string.save))
            }
        }
    }
}

/**
 * List dialog of all stored broadcasts. Confirm and cancel both flip the flag, and since the
 * dialog shows only while the flag is true, either one closes it. Tapping a row first reports that
 * Broadcast and then closes the dialog.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ShowBroadCastAlert(
    showDialog: MutableState<Boolean>,
    model: MainViewModel = viewModel(),
    onChange: (Broadcast) -> Unit
) {
    // Starts from an empty list, so the dialog shows no rows until the flow first emits.
    val allData by model.allBroadcast.collectAsState(initial = emptyList())
    HadesDialog(isShow = showDialog.value, title = stringResource(id = R.string.add), onConfirm = remember(showDialog) {{showDialog.value = !showDialog.value}}, onCancel = remember(showDialog) {{showDialog.value = !showDialog.value}}) {
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(allData) {
                Text(
                    text = it.name, textAlign = TextAlign.Center, modifier = Modifier
                        .fillParentMaxWidth()
                        .clickable {
                            onChange(it)
                            showDialog.value = !showDialog.value
                        })
                Divider()
            }
        }
    }
}

/**
 * Lists every stored broadcast by name; a tap opens AddBroadcast with that broadcast's action
 * appended to the route string.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun BroadcastList(model: MainViewModel = viewModel(), goto: (String) -> Unit = {}) {
    val allData by model.allBroadcast.collectAsState(initial = emptyList())
    BackHome(goto, stringResource(R.string.manager_broadcast)) {
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A new one opens AddBroadcast empty (no Broadcast has the action -1)
            item {
                SettingItem(false, R.string.add_broadcast, onClick = { goto(HomeItem.ADDBROADCAST + "-1") })
            }
            items(allData) {
                Text(
                    text = it.name, textAlign = TextAlign.Center, modifier = Modifier
                        .fillParentMaxWidth()
                        .clickable { goto(HomeItem.ADDBROADCAST + it.action) })
                Divider()
            }
        }
    }
}

/**
 * Edits one Broadcast found by action. If the flow emits only null, as can happen for "-1", the
 * placeholder stays and both fields start blank.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun AddBroadcast(action: String, model: MainViewModel = viewModel(), goto: (String) -> Unit = {}) {
    val bean = remember {
        mutableStateOf(
            Broadcast(
                "", ""
            )
        )
    }
    LaunchedEffect(model.editBroadcast(action)) {
        model.editBroadcast(action).collect {
            bean.value = it ?: return@collect
        }
    }
    BackHome(goto) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OutlinedTextField(
                value = bean.value.name,
                onValueChange = remember(bean) { renameBroadcast(bean) },
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth(),
                label = { Text(text = "Name") },
                singleLine = true,
            )
            OutlinedTextField(
                value = bean.value.action,
                onValueChange = remember(bean) { retypeBroadcast(bean) },
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth(),
                label = { Text(text = "Action") },
                singleLine = true,
            )
            // The click lambda is built once per goto and bean pair, but it reads bean.value only
            // when run, so the latest typing is what gets saved.
            Button(
                onClick = remember(goto, bean) { addBroadcastClick(goto, bean) },
                modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(text = stringResource(R.string.save))
            }
        }
    }
}

// The chosen broadcast; a tap opens the chooser
@Composable
fun BroadcastCard(showBroadCastAlert: MutableState<Boolean>, bean: MutableState<BroadcastBean>) {
    // An empty name, as in the placeholder, shows the prompt string instead.
    Text(
        text = bean.value.name.ifEmpty { stringResource(R.string.please_add_a_broadcast) },
        modifier = Modifier.fillMaxWidth().padding(10.dp).clickable { showBroadCastAlert.value = true }
    )
}

// On/off switch of the map
@Composable
fun ToggleCard(bean: MutableState<BroadcastBean>) {
    // Only a toggle of 1 shows as on, and any other stored value shows as off; switching writes
    // back exactly 1 or 0.
    Switch(checked = bean.value.toggle == 1, onCheckedChange = { bean.value = bean.value.copy(toggle = if (it) 1 else 0) })
}

// The chosen action; a tap opens Alert
@Composable
fun ActionCard(showAlert: MutableState<Boolean>, bean: MutableState<BroadcastBean>) {
    Text(
        text = bean.value.run { KeyMapJsonBean(option, operation, packageName, mainActivity, optionName) }.toString(),
        modifier = Modifier.fillMaxWidth().padding(10.dp).clickable { showAlert.value = true }
    )
}

// Saves the map (a new one gets a fresh id, an edited one replaces its row), listens for it and goes back
fun buttonClick(goto: (String) -> Unit, context: Context, bean: MutableState<BroadcastBean>) {
    // Inside run, id is the bean's own. For example, id 0 becomes System.currentTimeMillis(),
    // while id 42 stays 42.
    bean.value.run { if (id == 0L) copy(id = System.currentTimeMillis()) else this }.insert()
    // Runs after insert and before the screen is left.
    Action.listen(context)
    goto("back")
}

/**
 * Both helpers return a setter that copies the Broadcast with one field replaced and leaves the
 * other as typed.
 */
fun renameBroadcast(bean: MutableState<Broadcast>): (String) -> Unit = { bean.value = bean.value.copy(name = it) }

fun retypeBroadcast(bean: MutableState<Broadcast>): (String) -> Unit = { bean.value = bean.value.copy(action = it) }

// Saves the broadcast (keyed by its action) and goes back
fun addBroadcastClick(goto: (String) -> Unit, bean: MutableState<Broadcast>): () -> Unit = {
    bean.value.insert()
    goto("back")
}
