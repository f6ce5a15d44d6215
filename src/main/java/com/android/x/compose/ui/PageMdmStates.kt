/*
 * Gives callback classes plain get and set functions over Compose states that PageMDM owns: one
 * MutableState for the close dialog and DataSaverMutableState flags for the device policy toggles.
 * The object holds no state of its own. Each function only reads or assigns the value of the state
 * it is passed.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.funny.data_saver.core.DataSaverMutableState

/**
 * Get/set pairs for the states of PageMDM that its callback classes read and write.
 */
internal object PageMdmStates {
    /**
     * The caller decides which dialog flag is meant by the state it passes, so one pair serves any
     * Boolean MutableState.
     */
    fun getCloseDialogShow(state: MutableState<Boolean>): Boolean = state.value
    fun setCloseDialogShow(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    /**
     * The DataSaverMutableState pairs below work the same way. Assignment goes through the state's
     * own setter, so whatever that state type does on a write happens here too.
     */
    fun getDisableAirplaneMode(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableAirplaneMode(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun setDisableBt(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableCellBroadcasts(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableCellBroadcasts(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableFileTransfer(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableFileTransfer(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableInstallUnknown(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableInstallUnknown(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableResetNetwork(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableResetNetwork(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableRestoreFactory(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableRestoreFactory(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableSafeBoot(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableSafeBoot(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableSms(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableSms(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableUninstallApp(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableUninstallApp(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
    fun getDisableVpn(state: DataSaverMutableState<Boolean>): Boolean = state.value
    fun setDisableVpn(state: DataSaverMutableState<Boolean>, value: Boolean) { state.value = value }
}
