package com.android.x.compose.ui.keymap

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.android.x.db.KeyMapJsonBean
import com.android.x.other.MyCard

/**
 * Shows one installed package per list index as a card. The card's content receives the click
 * callback, the dialog state and the selected slot.
 */
class AlertItemsDefault4(
    private val items: List<PackageInfo>,
    private val packageManager: PackageManager,
    private val onChange: (KeyMapJsonBean) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val selectedIndex: MutableIntState,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val item: PackageInfo = items[index]

        // The label and icon are fetched from the package manager each time this item composes.
        val label = packageManager.getApplicationLabel(item.applicationInfo)
        val icon = item.applicationInfo.loadIcon(packageManager)
        MyCard (
            content = AlertAppContent(onChange, item, label, showDialog,
                selectedIndex,icon)
        )
    }
}
