/*
 * Collects external change events for one key into a remembered Boolean state: an event with a
 * matching key and a different value is turned into a Boolean, null giving initialValue, and set
 * with setValueWithoutSave.
 */
package com.android.x

import com.funny.data_saver.core.DataSaverConverter
import com.funny.data_saver.core.DataSaverLogger
import com.funny.data_saver.core.DataSaverMutableState
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

internal class HomeFlowCollector3(
  private val key: String,
  private val state: Ref.ObjectRef<DataSaverMutableState<Boolean>?>,
  private val initialValue: Boolean,
) : FlowCollector<Pair<String, Any?>> {

  override suspend fun emit(value: Pair<String, Any?>) {
    val (k, v) = value
    run {
      DataSaverLogger.log("externalDataChangedFlow: $key -> $v")
      // If the Ref holds no element, the current value reads as null, so every non-null v gets
      // past this test but is then written nowhere.
      if (k == key && v != state.element?.value) {
        val value: Boolean = if (v != null) {
          try {
            v as Boolean
          } catch (e: Exception) {
            // A String rejected by the cast is restored through the converter registered for
            // java.lang.Boolean or a supertype of it; if none exists, the original exception is
            // rethrown.
            if (v is String) {
              val restoreConverter = DataSaverConverter.typeRestoreConverters[Boolean::class.javaObjectType]
                ?: DataSaverConverter.typeRestoreConverters.keys.find { it.isAssignableFrom(Boolean::class.javaObjectType) }
                    ?.let { DataSaverConverter.typeRestoreConverters[it] } ?: throw e
              restoreConverter(v) as Boolean
            } else {
              throw e
            }
          }
        } else {
          // 当Boolean参数变成了不可为null的时候，往往之前存储了一个null，
          // 这种情况下只能用默认值了，否则NPE
          if (typeOf<Boolean>().isMarkedNullable) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
          }
          initialValue
        }

        state.element?.setValueWithoutSave(value)
      }
    }
  }
}
