package com.android.x.compose.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.android.systemlib.isAdminActive
import com.android.systemlib.isProfileOwnerApp
import com.android.x.app.App
import com.funny.data_saver.core.DataSaverMutableState

/**
 * Queries whether the app's component is an active device admin and whether its package is profile
 * owner, then stores both results.
 */
suspend fun refreshMdmStates(
    context: Context,
    isAdminActive: MutableState<Boolean>,
    isProfileActive: MutableState<Boolean>,
    openMdm: DataSaverMutableState<Boolean>,
    dialogShow: MutableState<Boolean>
) {
    isAdminActive.value = com.android.systemlib.isAdminActive(context, App.componentName)
    isProfileActive.value = isProfileOwnerApp(context, App.componentName.packageName)
    // Must run after both assignments above, since it reads them: with admin and profile true but
    // openMdm false, the dialog is still shown.
    dialogShow.value =
        !isAdminActive.value ||
                !isProfileActive.value ||
                !openMdm.value
}
