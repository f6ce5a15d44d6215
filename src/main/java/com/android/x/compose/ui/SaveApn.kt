/*
 * Saves the edited APN2 record and acts on the result. On success it navigates back to the APN
 * list on the main dispatcher. On failure it shows a toast that says whether the insert or the
 * update failed.
 */
package com.android.x.compose.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.android.x.db.APN2
import com.android.x.other.insertAPN
import com.android.x.other.updateAPN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Inserts a new APN when there is no id, otherwise updates the existing one.
internal fun saveApn(
    id: String?,
    context: Context,
    scope: CoroutineScope,
    apn2Delegate: MutableState<APN2>,
    goto: (String) -> Unit
) {
    if (id == null) {
        // insertAPN reports failure by returning null.
        if (insertAPN(context, apn2Delegate.value) != null) {
            scope.launch(Dispatchers.Main) { gotoApnList(goto) }
        } else {
            // This launch uses the scope's own context rather than forcing Main.
            scope.launch { insertFailedToast(context) }
        }
    } else {
        // Success needs at least one updated row, so a result of 0 shows the update-failure toast.
        if (updateAPN(context, apn2Delegate.value) > 0) {
            scope.launch(Dispatchers.Main) { gotoApnList(goto) }
        } else {
            scope.launch { updateFailedToast(context) }
        }
    }
}
