/*
 * Keeps a Boolean state holder in step with external data changes for one key. For each emitted
 * pair it ignores other keys and any value equal to the holder's current one. It turns the
 * remaining value into a Boolean and writes it with setValueWithoutSave. If the Ref is empty,
 * nothing is written.
 */
package com.android.x

import com.funny.data_saver.core.DataSaverConverter
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用于收集外部数据变化的[FlowCollector],收集到是否要处理（即key是否为处理的key）
 */
internal class ExternalDataChangeCollector7(
    private val key: String,
    private val state: Ref.ObjectRef<DataSaverMutableState<Boolean>?>,
    private val initialValue: Boolean,
) : FlowCollector<Pair<String, *>> {
    override suspend fun emit(value: Pair<String, *>) {
        val (changedKey, newValue) = value
        DataSaverLogger.log("externalDataChangedFlow: $key -> $newValue")
        // Skips updates that change nothing, e.g. the state is true and true arrives.
        if (changedKey == key && newValue != state.element?.value) {
            val restoredValue = if (newValue != null) {
                try {
                    newValue as Boolean
                } catch (e: Exception) {
                    // 外部数据以字符串保存时，用已注册的还原转换器转回 Boolean
                    if (newValue !is String) throw e
                    val converters = DataSaverConverter.typeRestoreConverters
                    // Looks first for an exact match on java.lang.Boolean, then for any registered
                    // key that Boolean is assignable to. If neither exists, the original cast
                    // error is rethrown.
                    val restore = converters[Boolean::class.javaObjectType]
                        ?: converters.keys.firstOrNull { it.isAssignableFrom(Boolean::class.javaObjectType) }
                            ?.let { converters[it] }
                        ?: throw e
                    restore(newValue) as Boolean
                }
            } else {
                if (typeOf<Boolean>().isMarkedNullable) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
                }
                // A null external value resets the state to initialValue.
                initialValue
            }
            state.element?.setValueWithoutSave(restoredValue)
        }
    }
}
