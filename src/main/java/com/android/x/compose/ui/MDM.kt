/*
 * Shows a scrollable page of device-restriction switches and, on the first visit, a confirmation
 * dialog that makes the app an active admin or a profile owner. On entry, a one-time effect reads
 * the current admin and profile-owner status from DevicePolicyManager. It then opens the dialog
 * unless the persisted open_mdm flag is already true. Confirming calls the system helper that
 * matches the status it read, persists the flag and reports the result in a toast; cancelling or
 * failing navigates to home. Each switch keeps one Boolean under its own storage key, and the last
 * row opens a second dialog whose confirm action comes from MdmCloseDialogConfirm.
 */
package com.android.x.compose.ui

import android.app.admin.DevicePolicyManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.AirplanemodeInactive
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.filled.CommentsDisabled
import androidx.compose.material.icons.filled.GpsOff
import androidx.compose.material.icons.filled.HideSource
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.MobiledataOff
import androidx.compose.material.icons.filled.NoPhotography
import androidx.compose.material.icons.filled.PhoneDisabled
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.RemoveModerator
import androidx.compose.material.icons.filled.SignalWifiBad
import androidx.compose.material.icons.filled.SyncDisabled
import androidx.compose.material.icons.filled.UpdateDisabled
import androidx.compose.material.icons.filled.UsbOff
import androidx.compose.material.icons.filled.VpnKeyOff
import androidx.compose.material.icons.filled.WebAssetOff
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.android.systemlib.setActiveProfileOwner
import com.android.systemlib.setProfileOwner
import com.android.x.R
import com.android.x.SettingItem
import com.android.x.BackHome
import com.android.x.app.App
import com.android.x.other.YangDialog
import com.android.x.other.YangDialogDefaults
import com.android.x.other.showToast
import com.funny.data_saver.core.SavePolicy
import com.funny.data_saver.core.rememberDataSaverState

import kotlinx.coroutines.launch

/**
 * goto is the navigation callback. This function itself only calls it with the route "home", from
 * the cancel and failure paths, and otherwise hands it on to BackHome and MdmCloseDialogConfirm.
 */
@Composable
fun PageMDM(goto: (String) -> Unit) {
    val context = LocalContext.current
    // The scope is tied to this composition, so coroutines launched in it are cancelled when the
    // page leaves composition.
    val scope = rememberCoroutineScope()
    // Starts false, so the MDM dialog stays hidden until the effect below has filled in the two
    // status flags.
    var dialogShow by remember { mutableStateOf(false) }

    // Both status flags default to false and are set only once, by the effect. They are not read
    // again after the ok handler changes ownership, so during one visit they describe the state at
    // entry.
    var isAdminActive by remember { mutableStateOf(false) }
    var isProfileActive by remember { mutableStateOf(false) }
    // Persisted under the key "open_mdm" with immediate saving, so every assignment is stored at
    // once. The value outlives the page, so once it is true the dialog stays off on later visits.
    var openMdm by rememberDataSaverState("open_mdm", false, SavePolicy.IMMEDIATELY)


    // Keyed on Unit, so the effect runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        scope.launch {
            // Read the current admin / profile owner state and ask to enable MDM if it is not on yet
            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            // Both flags are assigned before dialogShow becomes true. This way the ok handler
            // always branches on the status actually read, never on the false defaults.
            isAdminActive = dpm.isAdminActive(App.componentName)
            isProfileActive = dpm.isProfileOwnerApp(context.packageName)
            // When openMdm is already true, no dialog appears and the page shows the switches
            // directly.
            if (!openMdm) {
                dialogShow = true
            }
        }

    }

    // Button setup for the first dialog, using the platform's own OK and Cancel labels.
    val configMDM = YangDialogDefaults.bottomConfig(
        false, false,
        stringResource(id = android.R.string.ok),
        stringResource(id = android.R.string.cancel),
        false, false
    )
    // Visible while dialogShow is true. The three nulls leave the content slots empty, so only the
    // title and the buttons are shown.
    YangDialog(dialogShow, "MDM",
        null, null, null,
        cancel = {
            dialogShow = false
            goto("home")
        },
        ok = {
            dialogShow = false
            try {
                // Case choice: if the app is not an active admin, setActiveProfileOwner runs
                // whatever the profile flag says. If it is an admin but not a profile owner,
                // setProfileOwner runs; for example, isAdminActive=true with isProfileActive=false
                // takes the second branch. If both are true, no system call is made, yet the flags
                // below are still set and success is reported.
                if (!isAdminActive) {
                    setActiveProfileOwner(context, App.componentName)
                } else if (!isProfileActive) {
                    setProfileOwner(App.componentName)
                }
                // Reached only when the call above did not throw. A failure therefore leaves
                // openMdm false, and the dialog is offered again on the next entry.
                openMdm = true
                // Set in memory next to the persisted openMdm. It is a plain assignment and is not
                // saved through the data saver here.
                App.isActiveProfileOwner = true
                showToast(context, context.getString(R.string.do_success))
            } catch (e: Exception) {
                // The exception message follows a space. If it is null, Kotlin's string template
                // inserts the text "null".
                showToast(context, context.getString(R.string.do_fail) + " ${e.message}")
                // A failure leaves the page the same way as cancel, so the switches are not shown
                // after ownership could not be obtained.
                goto("home")
                e.printStackTrace()
            }
        }, configBtn = configMDM
    ) { }


    BackHome(goto) {
        // The column scrolls vertically because the list of switches can be taller than the
        // screen.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every switch below follows this pattern: a Boolean stored under a fixed string key,
            // defaulting to false and saved on each write. Renaming a key makes that switch start
            // from false again, because the old value stays under the old key. Tapping the row
            // flips the value, and the switch itself writes the value it reports, so both paths
            // update the same stored state.
            var disableInstallApp by rememberDataSaverState(
                "disable_install_app_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.AddCircle,
                isSwitch = true,
                isChecked = disableInstallApp,
                checkedChange = { disableInstallApp = it },
                nameId = R.string.disable_install_app,
                onClick = { disableInstallApp = !disableInstallApp })
            // Stored separately from the install switch above, so the two can be on or off
            // independently.
            var disableUninstallApp by rememberDataSaverState(
                "disable_uninstall_app_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.RemoveCircle,
                isSwitch = true,
                isChecked = disableUninstallApp,
                checkedChange = { disableUninstallApp = it },
                nameId = R.string.disable_uninstall_app,
                onClick = { disableUninstallApp = !disableUninstallApp })
            // Same pattern; only the key, icon and label differ from the rows around it.
            var disableRestoreFactory by rememberDataSaverState(
                "disable_restore_factory_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.UpdateDisabled,
                isSwitch = true,
                isChecked = disableRestoreFactory,
                checkedChange = { disableRestoreFactory = it },
                nameId = R.string.disable_restore_factory,
                onClick = { disableRestoreFactory = !disableRestoreFactory })
            // The connectivity switches (Bluetooth, Wi-Fi, mobile data, GPS) each keep their own
            // key, so turning one on does not touch the others.
            var disableBT by rememberDataSaverState(
                "disable_bluetooth_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.BluetoothDisabled,
                isSwitch = true,
                isChecked = disableBT,
                checkedChange = { disableBT = it },
                nameId = R.string.disable_bluetooth,
                onClick = { disableBT = !disableBT })
            var disableWifi by rememberDataSaverState(
                "disable_wifi_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.WifiOff,
                isSwitch = true,
                isChecked = disableWifi,
                checkedChange = { disableWifi = it },
                nameId = R.string.disable_wifi,
                onClick = { disableWifi = !disableWifi })
            var disableData by rememberDataSaverState(
                "disable_data_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.MobiledataOff,
                isSwitch = true,
                isChecked = disableData,
                checkedChange = { disableData = it },
                nameId = R.string.disable_data,
                onClick = { disableData = !disableData })
            var disableGPS by rememberDataSaverState(
                "disable_gps_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.GpsOff,
                isSwitch = true,
                isChecked = disableGPS,
                checkedChange = { disableGPS = it },
                nameId = R.string.disable_gps,
                onClick = { disableGPS = !disableGPS })
            // Camera and microphone are separate rows with separate keys, so one can be blocked
            // without the other.
            var disableCamera by rememberDataSaverState(
                "disable_camera_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.NoPhotography,
                isSwitch = true,
                isChecked = disableCamera,
                checkedChange = { disableCamera = it },
                nameId = R.string.disable_camera,
                onClick = { disableCamera = !disableCamera })
            var disableMicrophone by rememberDataSaverState(
                "disable_microphone_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.MicOff,
                isSwitch = true,
                isChecked = disableMicrophone,
                checkedChange = { disableMicrophone = it },
                nameId = R.string.disable_microphone,
                onClick = { disableMicrophone = !disableMicrophone })
            var disableScreenShot by rememberDataSaverState(
                "disable_screen_shot_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.WebAssetOff,
                isSwitch = true,
                isChecked = disableScreenShot,
                checkedChange = { disableScreenShot = it },
                nameId = R.string.disable_screen_shot,
                onClick = { disableScreenShot = !disableScreenShot })
            var disablePhoneCall by rememberDataSaverState(
                "disable_phone_call_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.PhoneDisabled,
                isSwitch = true,
                isChecked = disablePhoneCall,
                checkedChange = { disablePhoneCall = it },
                nameId = R.string.disable_phone_call,
                onClick = { disablePhoneCall = !disablePhoneCall })
            var disableHotSpot by rememberDataSaverState(
                "disable_hot_spot_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.SignalWifiBad,
                isSwitch = true,
                isChecked = disableHotSpot,
                checkedChange = { disableHotSpot = it },
                nameId = R.string.disable_hot_spot,
                onClick = { disableHotSpot = !disableHotSpot })
            var disableSMS by rememberDataSaverState(
                "disable_sms_value",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.CommentsDisabled,
                isSwitch = true,
                isChecked = disableSMS,
                checkedChange = { disableSMS = it },
                nameId = R.string.disable_sms,
                onClick = { disableSMS = !disableSMS })
            // From here on, the keys drop the _value suffix. Each key is stored exactly as
            // written, so these strings must stay unchanged for saved values to load again.
            var disableCellBroadcasts by rememberDataSaverState(
                "no_config_cell_broadcasts",
                false,
                SavePolicy.IMMEDIATELY
            )
            // Uses the same CommentsDisabled icon as the SMS row; the two rows differ only in
            // state, key and label.
            SettingItem(
                icon = Icons.Filled.CommentsDisabled,
                isSwitch = true,
                isChecked = disableCellBroadcasts,
                checkedChange = { disableCellBroadcasts = it },
                nameId = R.string.disable_cell,
                onClick = { disableCellBroadcasts = !disableCellBroadcasts })
            var disableResetNetwork by rememberDataSaverState(
                "disable_reset_network",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.SyncDisabled,
                isSwitch = true,
                isChecked = disableResetNetwork,
                checkedChange = { disableResetNetwork = it },
                nameId = R.string.disable_network_reset,
                onClick = { disableResetNetwork = !disableResetNetwork })
            // The key is a bare name like the ones around it; the same rule about keeping key
            // strings unchanged applies.
            var disableFileTransfer by rememberDataSaverState(
                "no_usb_file_transfer",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.UsbOff,
                isSwitch = true,
                isChecked = disableFileTransfer,
                checkedChange = { disableFileTransfer = it },
                nameId = R.string.disable_file_transfer,
                onClick = { disableFileTransfer = !disableFileTransfer })
            var disableAirplaneMode by rememberDataSaverState(
                "no_airplane_mode",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.AirplanemodeInactive,
                isSwitch = true,
                isChecked = disableAirplaneMode,
                checkedChange = { disableAirplaneMode = it },
                nameId = R.string.disable_airplane_mode,
                onClick = { disableAirplaneMode = !disableAirplaneMode })
            var disableVPN by rememberDataSaverState(
                "no_config_vpn",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.VpnKeyOff,
                isSwitch = true,
                isChecked = disableVPN,
                checkedChange = { disableVPN = it },
                nameId = R.string.disable_vpn,
                onClick = { disableVPN = !disableVPN })
            // Like every other switch, this row only reads and writes its own stored flag on this
            // page.
            var disableSafeBoot by rememberDataSaverState(
                "no_safe_boot",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.RemoveModerator,
                isSwitch = true,
                isChecked = disableSafeBoot,
                checkedChange = { disableSafeBoot = it },
                nameId = R.string.disable_safeBoot,
                onClick = { disableSafeBoot = !disableSafeBoot })
            // The last switch in the list; the row after it opens a dialog instead of holding a
            // value.
            var disableInstallUnknown by rememberDataSaverState(
                "no_install_unknown_sources",
                false,
                SavePolicy.IMMEDIATELY
            )
            SettingItem(
                icon = Icons.Filled.HideSource,
                isSwitch = true,
                isChecked = disableInstallUnknown,
                checkedChange = { disableInstallUnknown = it },
                nameId = R.string.disable_install_unknown_sources,
                onClick = { disableInstallUnknown = !disableInstallUnknown })

            // The state object is kept as a val so it can be passed whole to
            // MdmCloseDialogConfirm. The delegated var below reads and writes that same object, so
            // a change made through either one shows in the other.
            val dialogShowCloseState = remember { mutableStateOf(false) }
            var dialogShowClose by dialogShowCloseState
            // Read during composition because stringResource is composable. The same text serves
            // as the dialog title and as the label of the row that opens it.
            val closeCont = stringResource(R.string.close_mdm)
            // Uses the app's own sure and cancel labels, unlike the first dialog, which uses the
            // platform's OK and Cancel.
            val closeConfig = YangDialogDefaults.bottomConfig(
                false, false,
                stringResource(id = R.string.sure),
                stringResource(id = R.string.cancel),
                false, false
            )
            // MdmCloseDialogConfirm is called while this call is built, on every recomposition,
            // and its result becomes the ok handler. Cancel only hides the dialog and changes no
            // stored value.
            YangDialog(
                show = dialogShowClose, title = closeCont,
                content = null, bottomContent = null, topContent = null,
                cancel = { dialogShowClose = false },
                ok = MdmCloseDialogConfirm(goto, context, dialogShowCloseState), configBtn = closeConfig
            ) { }

            // Has no isSwitch, so it is a plain action row. Its click only sets the state that
            // shows the close dialog above.
            SettingItem(
                icon = Icons.Filled.Logout,
                nameId = R.string.close_mdm,
                onClick = { dialogShowClose = true })
        }
    }

}
