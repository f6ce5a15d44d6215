/*
 * Compose screens for browsing APN records filtered by a typed country code and for editing one
 * record, plus the shared text field both use. PageApnList wraps APNList in BackHome. APNList
 * keeps the filter text and the loaded list in state, reloads through loadApnList at start and on
 * each accepted filter edit, and passes one shared menu state to every APNListItem row.
 * PageApnEdit holds one text state per field beside an APN2 record and hands all of them, with the
 * route id, to loadApnEdit. Its check button passes the record to SaveApnAction, and its close
 * button leaves through ApnListGoto.
 */
package com.android.x.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.x.BackHome
import com.android.x.R
import com.android.x.db.APN2
import kotlinx.coroutines.launch
import java.util.regex.Pattern

@Composable
fun PageApnList(goto: (String) -> Unit) = BackHome(goto, stringResource(R.string.apn_list)) {
    APNList(goto)
}

@Composable
fun APNList(goto: (String) -> Unit) {
    val context = LocalContext.current
    val mcc = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    // Seeded with one empty APN2, so until the first load finishes the list shows one blank row
    // and the total reads 1.
    val apnList = remember { mutableStateOf(listOf(APN2())) }
    // Shared by every row rather than kept per row, so at most one row's menu state is tracked at
    // a time.
    val expanded = remember { mutableStateOf(false) }
    // Starts at -1, which lies outside the valid row positions 0..size-1, so no row is selected at
    // first.
    val index = remember { mutableIntStateOf(-1) }
    // Built during composition because stringResource can only be called there. Its single entry
    // is the delete label handed to each row.
    val items = listOf(
        stringResource(R.string.delete)
    )
    // Keyed on Unit, so this initial load runs once per entry into the composition, with mcc still
    // empty.
    LaunchedEffect(Unit) {
        // The load runs in the remembered scope rather than the effect's own scope, so it belongs
        // to this composable's lifetime.
        coroutineScope.launch { loadApnList(mcc, context, apnList) }
    }
    Column {
        OutlinedTextField(
            value = mcc.value,
            onValueChange = {
                // accept only up to three digits
                if (Pattern.matches("^[0-9]{0,3}\$", it)) {
                    // The pattern also matches the empty string, so clearing the field is accepted
                    // and triggers a reload. Text such as "1234" or "12a" is rejected, and the
                    // field keeps its previous value.
                    mcc.value = it
                    // Each accepted keystroke starts a separate load that reads the mcc state as
                    // it is then.
                    coroutineScope.launch { loadApnList(mcc, context, apnList) }
                }
            },
            modifier = Modifier
                .padding(5.dp)
                .fillMaxWidth(),
            label = { Text(text = stringResource(R.string.apn_mcc)) },
            singleLine = true,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Shows the current list size between the two resource strings, for example total_1 +
            // " 3 " + total_2 for three records.
            Text(
                text = stringResource(R.string.total_1) + " " + apnList.value.size + " " + stringResource(
                    R.string.total_2
                ),
                modifier = Modifier.padding(5.dp), textAlign = TextAlign.Center
            )
            // The id -1 opens the edit screen for a new record. PageApnEdit maps that id to null
            // before saving.
            Button(onClick = { goto("apn_edit/-1") }) {
                IconComplex(Icons.Default.Add, stringResource(R.string.settings))
            }
        }
        Box(
            Modifier
                .fillMaxSize()
                .padding(10.dp)
                .wrapContentSize(Alignment.TopStart)
        ) {
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Absolute.spacedBy(0.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // mindex is the row's position in the list. Each row receives both the current
                // list value and the apnList state, along with the shared expanded, index and menu
                // labels.
                itemsIndexed(apnList.value) { mindex, item ->
                    APNListItem(
                        mindex,
                        item,
                        apnList.value,
                        expanded,
                        index,
                        goto,
                        items,
                        context,
                        apnList
                    )
                }
            }
        }
    }
}

@Composable
fun PageApnEdit(goto: (String) -> Unit, id: String) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // apn2 is the record that saveApn receives. Each field handler updates both its own text state
    // and apn2, so a field edited any other way would change the screen without changing what is
    // saved.
    val apn2 = remember { mutableStateOf(APN2()) }
    val name = remember { mutableStateOf("") }
    val mcc = remember { mutableStateOf("") }
    val mnc = remember { mutableStateOf("") }
    val apn = remember { mutableStateOf("") }
    val user = remember { mutableStateOf("") }
    val server = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val proxy = remember { mutableStateOf("") }
    val port = remember { mutableStateOf("") }
    val mmsproxy = remember { mutableStateOf("") }
    val mmsport = remember { mutableStateOf("") }
    val mmsc = remember { mutableStateOf("") }
    val authtype = remember { mutableStateOf("") }
    val type = remember { mutableStateOf("") }
    val protocol = remember { mutableStateOf("") }
    val roamingProtocol = remember { mutableStateOf("") }
    val carrierEnabled = remember { mutableStateOf("") }
    val mvnoType = remember { mutableStateOf("") }
    val mvnoMatchData = remember { mutableStateOf("") }
    // Keyed on Unit, so the fields and apn2 are filled from id once; later recompositions do not
    // reload them over the user's edits.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            loadApnEdit(
                context,
                name,
                mcc,
                mnc,
                apn,
                user,
                server,
                password,
                proxy,
                port,
                mmsproxy,
                mmsport,
                mmsc,
                authtype,
                type,
                protocol,
                roamingProtocol,
                carrierEnabled,
                mvnoType,
                mvnoMatchData,
                id,
                apn2
            )
        }
    }
    BackHome(goto) {
        // Scrolling is needed because the form has nineteen fields, more than a screen usually
        // fits.
        val scrollState = rememberScrollState()
        Row(Modifier.fillMaxWidth().padding(5.dp), horizontalArrangement = Arrangement.End) {
            // Saving passes apn2, not the separate field states.
            // The list opens a new APN as id -1, which SaveApn inserts as a null id.
            Button(onClick = SaveApnAction(coroutineScope, id.takeIf { it != "-1" }, context, apn2, goto)) {
                IconComplex(Icons.Default.Check, stringResource(R.string.settings))
            }
            // This button never calls SaveApnAction, so any edits held in apn2 are left unsaved
            // when the user leaves.
            Button(onClick = ApnListGoto(goto)) {
                IconComplex(Icons.Default.Close, stringResource(R.string.settings))
            }
        }
        Column(Modifier.verticalScroll(scrollState)) {
            // Each handler builds a setter from its state and apn2 and calls it at once with the
            // new text, so a fresh setter is made on every keystroke.
            APNTextField(R.string.apn_name, name) { ApnNameSetter(name, apn2)(it) }
            APNTextField(R.string.apn_apn, apn) { PageApnEditApnLambda(apn, apn2)(it) }
            APNTextField(R.string.apn_proxy, proxy) { PageApnEditProxyLambda(proxy, apn2)(it) }
            APNTextField(R.string.apn_port, port) { PageApnEditPortLambda(port, apn2)(it) }
            APNTextField(R.string.apn_user, user) { PageApnEditUserLambda(user, apn2)(it) }
            APNTextField(R.string.apn_password, password) { PageApnEditPasswordLambda(password, apn2)(it) }
            APNTextField(R.string.apn_server, server) { PageApnEditServerLambda(server, apn2)(it) }
            APNTextField(R.string.apn_mmsc, mmsc) { PageApnEditMmscLambda(mmsc, apn2)(it) }
            APNTextField(R.string.apn_mmsproxy, mmsproxy) { PageApnEditMmsproxyLambda(mmsproxy, apn2)(it) }
            APNTextField(R.string.apn_mmsport, mmsport) { ApnMmsportSetter(mmsport, apn2)(it) }
            // mobile country code
            APNTextField(R.string.apn_mcc, mcc) { ApnMccSetter(mcc, apn2)(it) }
            // mobile network code
            APNTextField(R.string.apn_mnc, mnc) { ApnMncSetter(mnc, apn2)(it) }
            // authtype, like every field on this form, is edited as free text and kept as a String
            // state.
            APNTextField(R.string.apn_authtype, authtype) { ApnAuthtypeSetter(authtype, apn2)(it) }
            APNTextField(R.string.apn_type, type) { ApnTypeSetter(type, apn2)(it) }
            APNTextField(R.string.apn_protocol, protocol) { ApnProtocolSetter(protocol, apn2)(it) }
            APNTextField(R.string.apn_roaming_protocol, roamingProtocol) {
                ApnRoamingProtocolSetter(roamingProtocol, apn2)(it)
            }
            // The carrier-enabled flag is also held as text, so whatever is typed reaches apn2
            // through the setter unchanged.
            APNTextField(R.string.apn_carrier_enabled, carrierEnabled) {
                ApnCarrierEnabledSetter(carrierEnabled, apn2)(it)
            }
            APNTextField(R.string.apn_mvno_type, mvnoType) { ApnMvnoTypeSetter(mvnoType, apn2)(it) }
            APNTextField(R.string.apn_mvno_match_data, mvnoMatchData) {
                ApnMvnoMatchDataSetter(mvnoMatchData, apn2)(it)
            }
        }
    }
}

@Composable
fun APNTextField(id: Int, value: MutableState<String>, onValueChange: (String) -> Unit = {}) {
    // The field shows value.value but never writes to it itself. With the default no-op
    // onValueChange, typed text is discarded and the field keeps showing the old value.
    OutlinedTextField(
        value = value.value,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth(),
        label = { Text(text = stringResource(id)) },
        singleLine = true,
    )
}
