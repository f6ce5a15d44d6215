/*
 * Applies values from an external change flow to a remembered Int state without saving them back.
 * Each emitted pair holds a key and a raw value; the value is cast to Int, restored from a String
 * by a registered converter, or replaced by initialValue when null. The result goes through
 * setValueWithoutSave, and a null state.element leaves nothing to update.
 */
package com.android.x.compose.ui

import com.funny.data_saver.core.DataSaverConverter
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

class PageRotateIntCollector(
    private val key: String,
    private val state: Ref.ObjectRef<DataSaverMutableState<*>?>,
    private val initialValue: Any?
) : FlowCollector<Pair<String, Any?>> {
    override suspend fun emit(value: Pair<String, Any?>) {
        val (k, v) = value
        DataSaverLogger.log("externalDataChangedFlow: $key -> $v")
        // Pairs for other keys, or matching the current value, are ignored, so receiving 3 while
        // the state holds 3 changes nothing.
        if (k == key && v != state.element?.value) {
            val restored: Any? = if (v != null) {
                try {
                    v as Int
                } catch (e: Exception) {
                    // A non-String value that is not an Int rethrows the cast's exception.
                    if (v !is String) throw e
                    // Values stored as strings are turned back through a registered restore converter
                    val converters = DataSaverConverter.typeRestoreConverters
                    // An exact Int converter is preferred; otherwise the first registered
                    // supertype of Int is used, else the exception is rethrown.
                    val converter = converters[Int::class.javaObjectType]
                        ?: converters.keys.firstOrNull { it.isAssignableFrom(Int::class.javaObjectType) }
                            ?.let { converters[it] }
                        ?: throw e
                    converter(v) as Int
                }
            } else {
                if (typeOf<Int>().isMarkedNullable) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
                }
                initialValue
            }
            @Suppress("UNCHECKED_CAST")
            val target = state.element as DataSaverMutableState<Any?>?
            target?.setValueWithoutSave(restored)
        }
    }
}
