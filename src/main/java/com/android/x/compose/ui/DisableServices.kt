/*
 * Shows a searchable list of installed packages, each with a switch that enables or disables the
 * app. TabContent asks getNormalList to load the packages on the IO dispatcher, then takes them
 * from the view model's normal flow and filters them by the keyword typed into KeywordField.
 * PackageItem changes one app's enabled setting on the IO dispatcher and then calls getNormalList
 * again, so the list is reloaded after every toggle.
 */
package com.android.x.compose.ui

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.x.BackHome
import com.android.x.R
import com.android.x.compose.viewmodel.MainViewModel
import com.android.x.other.getNormalList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun PageDisableService(goto: (String) -> Unit) {
    BackHome(goto, stringResource(R.string.disable_service)) {
        TabContent()
    }
}

@Composable
fun TabContent(model: MainViewModel = viewModel()) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    val scope = rememberCoroutineScope()
    var inputKeyword by remember { mutableStateOf("") }
    // Holds an empty list until the flow emits, so a keyword typed before then filters nothing.
    val normal by model.normal.collectAsState(
        listOf()
    )
    var packageList by remember {
        mutableStateOf(listOf<PackageInfo>())
    }
    // Fill normalFlow once when the page opens
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) { getNormalList(context) }
    }
    // Keep packages whose name or label contains the keyword
    LaunchedEffect(inputKeyword) {
        // The contains check is case-sensitive, and an empty keyword matches every package; for
        // example, "cam" matches "com.android.camera" but not the label "Camera".
        packageList = normal.filter {
            it.packageName.contains(inputKeyword) || it.applicationInfo.loadLabel(context.packageManager)
                .contains(inputKeyword)
        }
    }
    // Keyed on the flow object, so collection starts once and restarts only if model.normal
    // returns a different flow. Each emission is filtered with the keyword as it is at that
    // moment.
    LaunchedEffect(model.normal) {
        model.normal.collect {
            packageList = it.filter {
                it.packageName.contains(inputKeyword) || it.applicationInfo.loadLabel(context.packageManager)
                    .contains(inputKeyword)
            }
        }
    }
    Column() {
        LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // The field is the first row of the lazy list, so it scrolls away with the
                // packages.
                KeywordField { inputKeyword = it }
            }
            items(packageList) { info ->
                PackageItem(info, packageManager, scope, context)
            }
        }
    }
}

// Search field; hands each edit to onChange.
@Composable
fun KeywordField(onChange: (String) -> Unit) {
    // The field owns its own text, so the parent can read edits but cannot clear or set the field.
    var text by remember { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onChange(it)
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.please_enter)) },
        singleLine = true,
    )
}

// One app: label, package name and a switch that enables or disables it, then reloads the list.
@Composable
fun PackageItem(info: PackageInfo, packageManager: PackageManager, scope: CoroutineScope, context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = info.applicationInfo.loadLabel(packageManager).toString())
            Text(text = info.packageName)
        }
        // The switch shows the enabled flag from this PackageInfo snapshot, so it only moves once
        // a reloaded list supplies a new snapshot.
        Switch(checked = info.applicationInfo.enabled, onCheckedChange = { enable ->
            scope.launch(Dispatchers.IO) {
                // The flags argument is 0, so PackageManager.DONT_KILL_APP is not passed.
                packageManager.setApplicationEnabledSetting(
                    info.packageName,
                    if (enable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    0
                )
                // Reloads the packages so that the new enabled state reaches the flow and the
                // switch.
                getNormalList(context)
            }
        })
    }
}
