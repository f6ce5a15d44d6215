/*
 * Builds the start screen: six plain rows that navigate through goto, then eight switch rows whose
 * Boolean values live in the data saver under fixed string keys. HomeSwitch ties each row to
 * rememberDataSaverState, so a value survives leaving the screen and other readers see it under
 * the same key. HomeItem holds the route strings that both goto and the NavHost use, so a route
 * changed here changes both.
 */
package com.android.x

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.BatteryAlert
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.NetworkCell
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.SdStorage
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.VerticalAlignTop
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.funny.data_saver.core.rememberDataSaverState

/** Route names of the NavHost in MainActivity. */
object HomeItem {
    /**
     * HOME is also the start destination and must equal the literal "home" sent by BackHome,
     * because goto compares the incoming route with this constant.
     */
    const val HOME = "home"
    const val MDM = "mdm"
    const val APN = "apn_list"
    const val KEY_MAP = "key_map"
    const val DISABLE_SERVICE = "disable_service"
    const val AUTO_SHUTDOWN = "auto_shutdown"
    const val OTA = "ota"
    const val SCREEN_ROTATE = "screen_rotate"
    /**
     * A prefix, not a full route: MainActivity appends {action} to it, so callers navigate to this
     * string followed by an action.
     */
    const val ADDBROADCAST = "add_broadcast/"
}

/** One row per page, and the switches MySystemService reads that no page writes. */
@Composable
fun Home(goto: (String) -> Unit) {
    // verticalScroll lets the fourteen rows scroll when they are taller than the screen.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SettingItem(icon = Icons.Filled.AdminPanelSettings, nameId = R.string.mdm, onClick = { goto(HomeItem.MDM) })
        SettingItem(icon = Icons.Filled.NetworkCell, nameId = R.string.apn_list, onClick = { goto(HomeItem.APN) })
        SettingItem(icon = Icons.Filled.Keyboard, nameId = R.string.key_map, onClick = { goto(HomeItem.KEY_MAP) })
        SettingItem(icon = Icons.Filled.Block, nameId = R.string.disable_service, onClick = { goto(HomeItem.DISABLE_SERVICE) })
        SettingItem(icon = Icons.Filled.SystemUpdate, nameId = R.string.ota, onClick = { goto(HomeItem.OTA) })
        SettingItem(icon = Icons.Filled.ScreenRotation, nameId = R.string.screen_rotation, onClick = { goto(HomeItem.SCREEN_ROTATE) })
        // The auto power off switch is saved here; its row opens the page with the level.
        HomeSwitch("auto_power_off_value", R.string.auto_power_off, Icons.Filled.BatteryAlert) { goto(HomeItem.AUTO_SHUTDOWN) }
        // These switches pass no onClick, so tapping the row or the switch changes the same saved
        // value.
        HomeSwitch("disable_status_value", R.string.disable_status, Icons.Filled.VerticalAlignTop)
        HomeSwitch("disable_home_value", R.string.disable_home, Icons.Filled.Home)
        HomeSwitch("disable_recent_value", R.string.disable_recent, Icons.Filled.Menu)
        HomeSwitch("disable_back_value", R.string.disable_back, Icons.Filled.ArrowBack)
        HomeSwitch("disable_storage_value", R.string.disable_storage, Icons.Filled.SdStorage)
        HomeSwitch("disable_portal_value", R.string.disable_portal, Icons.Filled.WifiOff)
        // Unlike the others, this key has no _value suffix; anything reading the preference must
        // use it exactly as written.
        HomeSwitch("no_user_switch", R.string.disable_user_switch, Icons.Filled.PersonOff)
    }
}

/** A switch row saved at once under [key]; the row flips it unless [onClick] is given. */
@Composable
private fun HomeSwitch(key: String, nameId: Int, icon: ImageVector, onClick: (() -> Unit)? = null) {
    // The by delegate makes checked read and write the data-saver state; false applies only while
    // the key has never been stored.
    var checked by rememberDataSaverState(key, false)
    // When onClick is given, a tap on the row navigates instead, and only the switch itself still
    // changes the value.
    SettingItem(
        icon = icon,
        isSwitch = true,
        isChecked = checked,
        checkedChange = { checked = it },
        nameId = nameId,
        onClick = onClick ?: { checked = !checked })
}
