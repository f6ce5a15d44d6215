/*
 * Runs when the Compose effect holding a DataSaverMutableState is disposed: it logs the key and,
 * under the DISPOSED save policy, saves the state's data.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.DisposableEffectResult
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import com.funny.data_saver.core.SavePolicy
import kotlin.jvm.internal.Ref

class DataSaverStateDisposable(
    private val key: String,
    private val savePolicy: SavePolicy,
    private val state: Ref.ObjectRef<DataSaverMutableState<Any?>?>
) : DisposableEffectResult {
    override fun dispose() {
        DataSaverLogger.log("rememberDataSaverState: state of key=\"$key\" onDisposed!")
        // The state reference may still be empty, and saving is skipped unless the state reports a
        // change since init, so an untouched value is not written.
        if (savePolicy == SavePolicy.DISPOSED && state.element != null) {
            if (state.element!!.valueChangedSinceInit()) state.element!!.saveData()
        }
    }
}
