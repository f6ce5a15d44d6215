// Small replacement of the DataSaver library (com.funny.data_saver.core), written from this project's callers.
package com.funny.data_saver.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.android.x.compose.ui.DataSaverStateDisposable
import com.android.x.compose.ui.collectExternalDataChanges
import kotlin.jvm.internal.Ref

/** The DataSaverInterface that rememberDataSaverState reads and writes through. */
val LocalDataSaver = staticCompositionLocalOf<DataSaverInterface> { error("No DataSaverInterface provided") }

/** A Compose state for one key that writes its value through the saver as savePolicy says. */
class DataSaverMutableState<T>(
    private val saver: DataSaverInterface,
    private val key: String,
    private val initialValue: T,
    private val savePolicy: SavePolicy = SavePolicy.IMMEDIATELY,
) : MutableState<T> {
    private val state = mutableStateOf(initialValue)

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            if (savePolicy == SavePolicy.IMMEDIATELY) saveData()
        }

    fun saveData() = saver.saveData(key, state.value)

    fun setValueWithoutSave(v: T) {
        state.value = v
    }

    fun valueChangedSinceInit() = state.value != initialValue

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}

/**
 * The state of [key] from LocalDataSaver, starting at the saved value or [initialValue]. Disposal
 * and external changes go through DataSaverStateDisposable and collectExternalDataChanges.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> rememberDataSaverState(
    key: String,
    initialValue: T,
    savePolicy: SavePolicy = SavePolicy.IMMEDIATELY,
    senseExternalDataChange: Boolean = false,
): DataSaverMutableState<T> {
    val saver = LocalDataSaver.current
    val state = remember(saver, key) {
        Ref.ObjectRef<DataSaverMutableState<T>?>().apply {
            element = DataSaverMutableState(saver, key, saver.readData(key, initialValue), savePolicy)
        }
    }
    LaunchedEffect(state, senseExternalDataChange) {
        (state as Ref.ObjectRef<MutableState<T>?>)
            .collectExternalDataChanges(key, initialValue, saver, senseExternalDataChange)
    }
    DisposableEffect(state, savePolicy) {
        DataSaverStateDisposable(key, savePolicy, state as Ref.ObjectRef<DataSaverMutableState<Any?>?>)
    }
    return state.element!!
}
