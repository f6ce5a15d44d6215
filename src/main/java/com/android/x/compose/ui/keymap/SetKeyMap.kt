/*
 * Shows a screen that captures a hardware key, lets the user pick an action for each of four click
 * types, and saves the result as one KeyBean row. The mapping stored for keycodeSearch is
 * collected from the view model, and the flow's values go to SetKeyMapCollector along with the
 * screen's local states. An invisible focusable Box records each key press into keyCode and
 * keyName. Each click-type card opens its own Alert, and the Alert returns the chosen
 * KeyMapJsonBean through onChange. The Add button turns the four beans into JSON, inserts the row
 * and navigates back.
 */
package com.android.x.compose.ui.keymap

import android.view.KeyEvent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.x.BackHome
import com.android.x.R
import com.android.x.compose.viewmodel.MainViewModel
import com.android.x.db.KeyBean
import com.android.x.db.KeyMapJsonBean
import com.android.x.db.toJson
import com.android.x.other.HadesDialog
import com.android.x.other.MyCard

/**
 * keycodeSearch picks which stored mapping is loaded for editing, and goto receives "back" after
 * saving.
 */
@Composable
fun SetKeyMap(viewModel: MainViewModel = viewModel(), keycodeSearch: Int = 0, goto: (screen: String) -> Unit = {}) {
    // Stays 0 until a key is pressed or the collector writes a value, so saving with no key
    // recorded stores keycode 0.
    val keyCode = remember {
        mutableIntStateOf(0)
    }
    val keyName = remember {
        mutableStateOf("")
    }
    // Saved as 1 when on and 0 when off.
    val toggle = remember {
        mutableStateOf(true)
    }
    // Each click type starts as KeyMapJsonBean(0) and is shown on its card through toString.
    val clickDown = remember {
        mutableStateOf(KeyMapJsonBean(0))
    }
    val clickUp = remember {
        mutableStateOf(KeyMapJsonBean(0))
    }
    val clickDouble = remember {
        mutableStateOf(KeyMapJsonBean(0))
    }
    val clickLong = remember {
        mutableStateOf(KeyMapJsonBean(0))
    }

    // The effect is keyed on the returned flow object, so it restarts whenever that call returns a
    // different object than on the previous composition. The call is made once for the key and
    // again for the collect.
    LaunchedEffect(viewModel.getKeyFromKeycode(keycodeSearch)) {
        viewModel.getKeyFromKeycode(keycodeSearch).collect(
            SetKeyMapCollector(keyCode, keyName, toggle, clickDown, clickUp, clickDouble, clickLong)
        )
    }

    val context = LocalContext.current
    BackHome(goto = goto, label = stringResource(id = R.string.add_key)) {
        val focusRequester = remember { FocusRequester() }
        val focused = remember {
            mutableStateOf(false)
        }

        // Visibility of the action picker for each click type
        val showClickDown = remember {
            mutableStateOf(false)
        }
        val showClickUp = remember {
            mutableStateOf(false)
        }
        val showClickDouble = remember {
            mutableStateOf(false)
        }
        val showClickLong = remember {
            mutableStateOf(false)
        }

        // Each Alert keeps its own remembered radio selection. remember(clickDown) keeps the
        // callback the same while the state object is unchanged.
        Alert(showClickDown, onChange = remember(clickDown) { { clickDown.value = it } })
        Alert(showClickUp, onChange = remember(clickUp) { { clickUp.value = it } })
        Alert(showClickDouble, onChange = remember(clickDouble) { { clickDouble.value = it } })
        Alert(showClickLong, onChange = remember(clickLong) { { clickLong.value = it } })

        // Invisible focus target that records the pressed key
        val focusModifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focused.value = it.isFocused }
            .focusable()
            .onKeyEvent {
                // onKeyEvent runs for both the down and the up event, and both write the same
                // code. Returning true consumes the event, so keys such as Back do not go on to
                // other handlers while this Box holds focus.
                keyCode.intValue = it.nativeKeyEvent.keyCode
                // For example, keycode 24 gives the name KEYCODE_VOLUME_UP.
                keyName.value = KeyEvent.keyCodeToString(it.nativeKeyEvent.keyCode)
                true
            }
        // The Box has no content, so it takes no space but can still hold focus and receive key
        // events.
        Box(
            modifier = focusModifier,
            contentAlignment = Alignment.TopStart
        ) {}

        // When focus is lost, this effect enters composition and asks for focus again. Once focus
        // returns, the branch leaves composition, so the effect can run again on the next loss.
        if (!focused.value) {
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }

        Column(
            modifier = Modifier
                .padding(10.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            MyCard {
                // Shows, for example, "KEYCODE_VOLUME_UP : 24".
                Text(text = "${keyName.value} : ${keyCode.intValue}")
            }
            MyCard {
                Switch(checked = toggle.value, onCheckedChange = { toggle.value = it })
            }
            // Tapping a card sets its show flag, which opens the matching Alert above.
            MyCard {
                Text(
                    text = clickDown.value.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showClickDown.value = true }
                )
            }
            MyCard {
                Text(
                    text = clickUp.value.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showClickUp.value = true }
                )
            }
            MyCard {
                Text(
                    text = clickDouble.value.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showClickDouble.value = true }
                )
            }
            MyCard {
                Text(
                    text = clickLong.value.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showClickLong.value = true }
                )
            }
            // The KeyBean arguments follow this order: keycode, name, enabled flag, then the JSON
            // for down, up, double and long.
            Button(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    Toast.makeText(context, keyName.value, Toast.LENGTH_SHORT).show()
                    // Same keycode replaces the saved row
                    KeyBean(
                        keyCode.intValue, keyName.value, if (toggle.value) 1 else 0, clickDown.value.toJson(),
                        clickUp.value.toJson(), clickDouble.value.toJson(), clickLong.value.toJson()
                    ).insert()
                    goto("back")
                }
            ) {
                // The row is written before goto("back"), so the insert call is made before the
                // screen is left.
                Text(text = stringResource(R.string.add))
            }
        }
    }
}

/**
 * Shows a dialog with one radio button per options entry. The selected index decides which list is
 * shown. Tapping an item builds a KeyMapJsonBean whose first argument, 0 to 3, matches that list,
 * passes it to onChange and closes the dialog.
 */
@Composable
fun Alert(showDialog: MutableState<Boolean>, viewModel: MainViewModel = viewModel(), onChange: (x: KeyMapJsonBean) -> Unit) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    val options = stringArrayResource(R.array.options)
    val operation = stringArrayResource(R.array.operation)
    val shortcut = stringArrayResource(R.array.shortcut)
    val shortcutCls = stringArrayResource(R.array.shot_cut_cls)
    // The selection is remembered per Alert instance, so reopening the same dialog shows the last
    // chosen category.
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    // The list is empty until allBroadcast emits, so the broadcast list starts blank.
    val allData = viewModel.allBroadcast.collectAsState(emptyList())
    // The dialog is only shown while showDialog is true, so toggling it on cancel sets it to
    // false.
    HadesDialog(
        isShow = showDialog.value,
        title = stringResource(R.string.add),
        onCancel = remember(showDialog) { { showDialog.value = !showDialog.value } },
        showCancel = false,
        showConfirm = false
    ) {
        Column {
            // Any radio index above 2 falls into the else branch below, which shows installed
            // apps.
            options.forEachIndexed { index, s ->
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = index == selectedIndex.intValue,
                        onClick = remember(selectedIndex, index) { { selectedIndex.intValue = index } }
                    )
                    Text(text = s)
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    when (selectedIndex.intValue) {
                        // Stores type 0 with the position in the operation array, for example 2
                        // for its third entry.
                        0 -> itemsIndexed(operation) { index, name ->
                            Text(
                                text = name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        onChange(KeyMapJsonBean(0, index))
                                        showDialog.value = false
                                    }
                            )
                        }

                        1 -> itemsIndexed(shortcut) { index, name ->
                            Text(
                                text = name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Reads the same index from shot_cut_cls, so that array
                                        // needs an entry at every index of the shortcut array.
                                        onChange(KeyMapJsonBean(1, index, shortcutCls[index]))
                                        showDialog.value = false
                                    }
                            )
                        }

                        // Lists broadcasts by name, but the saved value carries the broadcast's
                        // action in packageName.
                        2 -> items(allData.value) { broadcast ->
                            Text(
                                text = broadcast.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Stores the broadcast's action, so the saved value keeps
                                        // its broadcast when others are added or deleted.
                                        onChange(KeyMapJsonBean(2, packageName = broadcast.action))
                                        showDialog.value = false
                                    }
                            )
                        }

                        else -> items(packageManager.getInstalledApplications(0)) { app ->
                            Text(
                                text = app.loadLabel(packageManager).toString(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Stores type 3 with index 0 and the app's package name.
                                        // The app list is fetched from the package manager each
                                        // time this content is built.
                                        onChange(KeyMapJsonBean(3, 0, app.packageName))
                                        showDialog.value = false
                                    }
                            )
                        }
                    }
                }
            )
        }
    }
}
