/*
 * Saves a remembered Float state when its effect is disposed, provided the save policy is
 * SavePolicy.DISPOSED and valueChangedSinceInit returns true.
 */
package com.android.x

import androidx.compose.runtime.DisposableEffectResult
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import com.funny.data_saver.core.SavePolicy
import kotlin.jvm.internal.Ref

internal class HomeFloatDisposable(private val key: String, private val savePolicy: SavePolicy, private val state: Ref.ObjectRef<DataSaverMutableState<Float>?>, ) :
  DisposableEffectResult {
  public override fun dispose() {
    DataSaverLogger.log("rememberDataSaverState: state of key=\"$key\" onDisposed!")
    when {
      savePolicy == SavePolicy.DISPOSED -> {
        // The Ref is read at disposal time, so whatever element it holds then is saved; a null
        // element skips saving.
        if (state.element != null) {
          if (state.element!!.valueChangedSinceInit()) {
            state.element!!.saveData()
          }
        }
      }
    }
  }
}
