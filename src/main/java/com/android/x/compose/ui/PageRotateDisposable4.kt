/*
 * Called on disposal of the remembered state: logs the key, then saves only when the policy is
 * SavePolicy.DISPOSED, the state is present and valueChangedSinceInit reports a change.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.DisposableEffectResult
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import com.funny.data_saver.core.SavePolicy
import kotlin.jvm.internal.Ref

class PageRotateDisposable4(
    private val key: String,
    private val savePolicy: SavePolicy,
    private val state: Ref.ObjectRef<DataSaverMutableState<*>?>
) : DisposableEffectResult {
    override fun dispose() {
        DataSaverLogger.log("rememberDataSaverState: state of key=\"$key\" onDisposed!")
        if (savePolicy == SavePolicy.DISPOSED && state.element != null && state.element!!.valueChangedSinceInit()) {
        state.element!!.saveData()
        }
    }
}
