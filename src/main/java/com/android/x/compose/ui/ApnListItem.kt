/*
 * Loads, edits and deletes APNs for the APN pages, running the queries on Dispatchers.IO and
 * putting the results into Compose state the pages observe. loadApnList replaces the whole list
 * for one filter; loadApnEdit copies one stored APN into separate field states and into a fresh
 * APN2 with the same _id. APNListItem draws one row with its own menu, but the menu's open state
 * lives in expanded and selectedIndex, which every row shares.
 */
package com.android.x.compose.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.x.R
import com.android.x.db.APN2
import com.android.x.other.deleteAPN
import com.android.x.other.getAPN
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Loads the APNs of the given mcc (all when empty) into apnList, querying off the main thread.
suspend fun loadApnList(mcc: MutableState<String>, context: Context, apnList: MutableState<List<APN2>>) {
    // mcc is read once inside the IO block, so a later edit needs another call; the state is set
    // only after withContext returns.
    apnList.value = withContext(Dispatchers.IO) { getAPN(context, mcc.value) }
}

// Fills the fields and apn2 from the APN with this _id through the field setters; for -1 (new)
// nothing matches and they stay empty. The provider gives null for unset columns: they load as "".
suspend fun loadApnEdit(
    context: Context,
    name: MutableState<String>,
    mcc: MutableState<String>,
    mnc: MutableState<String>,
    apn: MutableState<String>,
    user: MutableState<String>,
    server: MutableState<String>,
    password: MutableState<String>,
    proxy: MutableState<String>,
    port: MutableState<String>,
    mmsproxy: MutableState<String>,
    mmsport: MutableState<String>,
    mmsc: MutableState<String>,
    authtype: MutableState<String>,
    type: MutableState<String>,
    protocol: MutableState<String>,
    roamingProtocol: MutableState<String>,
    carrierEnabled: MutableState<String>,
    mvnoType: MutableState<String>,
    mvnoMatchData: MutableState<String>,
    id: String,
    apn2: MutableState<APN2>
) {
    // Loads every APN and scans it for the id; with no match the function returns before apn2 is
    // touched.
    val found = withContext(Dispatchers.IO) { getAPN(context, "").firstOrNull { it._id == id } } ?: return
    // A blank APN2 with only the _id replaces apn2 first, so the setters below work on an object
    // that holds no values from an earlier load.
    apn2.value = APN2().apply { _id = found._id }
    ApnNameSetter(name, apn2)(found.name.orEmpty())
    ApnMccSetter(mcc, apn2)(found.mcc.orEmpty())
    ApnMncSetter(mnc, apn2)(found.mnc.orEmpty())
    PageApnEditApnLambda(apn, apn2)(found.apn.orEmpty())
    PageApnEditUserLambda(user, apn2)(found.user.orEmpty())
    PageApnEditServerLambda(server, apn2)(found.server.orEmpty())
    PageApnEditPasswordLambda(password, apn2)(found.password.orEmpty())
    PageApnEditProxyLambda(proxy, apn2)(found.proxy.orEmpty())
    PageApnEditPortLambda(port, apn2)(found.port.orEmpty())
    PageApnEditMmsproxyLambda(mmsproxy, apn2)(found.mmsproxy.orEmpty())
    ApnMmsportSetter(mmsport, apn2)(found.mmsport.orEmpty())
    PageApnEditMmscLambda(mmsc, apn2)(found.mmsc.orEmpty())
    ApnAuthtypeSetter(authtype, apn2)(found.authtype.orEmpty())
    ApnTypeSetter(type, apn2)(found.type.orEmpty())
    ApnProtocolSetter(protocol, apn2)(found.protocol.orEmpty())
    ApnRoamingProtocolSetter(roamingProtocol, apn2)(found.roaming_protocol.orEmpty())
    ApnCarrierEnabledSetter(carrierEnabled, apn2)(found.carrier_enabled.orEmpty())
    ApnMvnoTypeSetter(mvnoType, apn2)(found.mvno_type.orEmpty())
    ApnMvnoMatchDataSetter(mvnoMatchData, apn2)(found.mvno_match_data.orEmpty())
}

@Composable
fun IconComplex(icon: ImageVector, description: String) {
    Icon(icon, contentDescription = description)
}

// One APN row: tapping it opens its edit page; its menu (items) deletes it and reloads the shown rows.
@Composable
fun APNListItem(
    index: Int,
    item: APN2,
    list: List<APN2>,
    expanded: MutableState<Boolean>,
    selectedIndex: MutableIntState,
    goto: (String) -> Unit,
    items: List<String>,
    context: Context,
    apnList: MutableState<List<APN2>>
) {
    // The scope belongs to this row's composition; a delete still running when the row leaves
    // composition is cancelled with it.
    val scope = rememberCoroutineScope()
    // The whole row is the edit target, e.g. _id 7 opens apn_edit/7; the menu button inside the
    // Box takes its own clicks.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { goto("apn_edit/${item._id}") }
            .padding(5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(text = item.name.orEmpty())
            Text(text = "${item.apn.orEmpty()}  ${item.mcc.orEmpty()}/${item.mnc.orEmpty()}")
        }
        Box {
            // Records which row asked before opening; because expanded is shared, opening another
            // row's menu closes this one.
            IconButton(onClick = {
                selectedIndex.intValue = index
                expanded.value = true
            }) {
                IconComplex(Icons.Default.MoreVert, stringResource(R.string.more))
            }
            // Shown only for the matching row: with selectedIndex 2, rows 0, 1 and 3 stay closed
            // even while expanded is true.
            DropdownMenu(
                expanded = expanded.value && selectedIndex.intValue == index,
                onDismissRequest = { expanded.value = false }
            ) {
                // items holds only "delete"
                items.forEach { text ->
                    DropdownMenuItem(text = { Text(text) }, onClick = {
                        expanded.value = false
                        scope.launch {
                            // Delete and reload run together on IO, and the list state changes
                            // only when both have finished.
                            apnList.value = withContext(Dispatchers.IO) {
                                deleteAPN(context, item._id)
                                // The reload keeps only ids that were already in list, so a
                                // filtered view stays filtered: if list held ids 3 and 5 and 5 is
                                // deleted, the new list holds only 3, whatever else is stored.
                                getAPN(context, "").filter { a -> list.any { it._id == a._id } }
                            }
                        }
                    })
                }
            }
        }
    }
}
