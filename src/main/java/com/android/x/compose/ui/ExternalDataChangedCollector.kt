/*
 * Collects (key, value) pairs from a flow of external data changes and mirrors matching ones into
 * the shared state. Pairs for other keys, or equal to the current value, are ignored; the rest are
 * turned into a Boolean and applied through setValueWithoutSave.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverConverter
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf

class ExternalDataChangedCollector(
    private val key: String,
    private val state: Ref.ObjectRef<DataSaverMutableState<Any?>?>,
    private val initialValue: Any?
) : FlowCollector<Pair<String, Any?>> {
    override suspend fun emit(value: Pair<String, Any?>) {
        val (newDataKey, newValue) = value
        DataSaverLogger.log("externalDataChangedFlow: $key -> $newValue")
        if (newDataKey == key && newValue != state.element?.value) {
            val realValue = if (newValue != null) {
                // A failed cast of a non-String value is rethrown; a String such as "true" is
                // passed to the restore converter for Boolean, or else to one whose key class
                // Boolean is assignable to.
                try {
                    newValue as Boolean
                } catch (e: Exception) {
                    // stored as a string: restore it with a registered converter
                    if (newValue !is String) throw e
                    val restore = DataSaverConverter.typeRestoreConverters[Boolean::class.javaObjectType]
                        ?: DataSaverConverter.typeRestoreConverters.keys
                            .firstOrNull { it.isAssignableFrom(Boolean::class.javaObjectType) }
                            ?.let { DataSaverConverter.typeRestoreConverters[it] }
                        ?: throw e
                    restore(newValue) as Boolean
                }
            } else {
                // Boolean here is not nullable, so a null change falls back to initialValue.
                if (typeOf<Boolean>().isMarkedNullable) null as Boolean else initialValue
            }
            state.element?.setValueWithoutSave(realValue)
        }
    }
}
