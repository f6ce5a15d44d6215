/*
 * Keeps a Compose state in step with values the saver reports as changed outside it. It does this
 * only when both the caller's flag and the saver's own flag are on. It collects the saver's change
 * flow and writes each value for the matching key into the referenced state.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.funny.data_saver.core.DataSaverInterface
import com.funny.data_saver.core.DataSaverLogger
import kotlin.jvm.internal.Ref

internal suspend fun <T : Any?> Ref.ObjectRef<MutableState<T>?>.collectExternalDataChanges(
    key: String,
    initValue: T?,
    saverInterface: DataSaverInterface,
    senseExternalDataChange: Boolean
) {
    // Returns at once when the caller opted out or no state has been set in the reference yet, so
    // the state must be assigned before this runs.
    if (!senseExternalDataChange || element == null) return
    if (!saverInterface.senseExternalDataChange) {
        DataSaverLogger.e("to enable senseExternalDataChange, you should set `senseExternalDataChange` to true in DataSaverInterface")
        return
    }

    // A saver that allows sensing but offers no flow ends the call without logging.
    val flow = saverInterface.externalDataChangedFlow ?: return
    // Collecting a shared flow never completes, so this suspends for the lifetime of the caller.
    flow.collect { (changedKey, value) ->
        if (changedKey == key) {
            // A null value falls back to initValue, and the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            element?.value = (value ?: initValue) as T
        }
    }
}
