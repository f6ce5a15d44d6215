/*
 * Edit callback that stores a new MVNO type in the field's own Compose state and on the shared
 * APN2 record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnMvnoTypeSetter(
    private val mvnoTypeState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        mvnoTypeState.value = value
        // Match data already stored on the record is left as it is.
        apn2Delegate.value.mvno_type = value
    }
}
