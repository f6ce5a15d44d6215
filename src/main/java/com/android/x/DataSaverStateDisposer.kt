/*
 * Runs when a remembered Boolean data-saver state leaves composition: it logs the key and, under
 * the conditions below, writes the value back through the state's own saveData.
 */
package com.android.x

import androidx.compose.runtime.DisposableEffectResult
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import com.funny.data_saver.core.SavePolicy
import kotlin.jvm.internal.Ref

internal class DataSaverStateDisposer(
    private val key: String,
    private val savePolicy: SavePolicy,
    private val state: Ref.ObjectRef<DataSaverMutableState<Boolean>?>,
) : DisposableEffectResult {
    override fun dispose() {
        // The log line is written under every policy, before any save check.
        DataSaverLogger.log("rememberDataSaverState: state of key=\"$key\" onDisposed!")
        // Saves on dispose only under SavePolicy.DISPOSED, and only if the value changed since
        // init.
        if (savePolicy == SavePolicy.DISPOSED && state.element?.valueChangedSinceInit() == true) {
            // A Ref whose element is still null skips the save, because the safe call yields null
            // rather than true.
            state.element?.saveData()
        }
    }
}
