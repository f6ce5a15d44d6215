/*
 * Edit callback that stores new MVNO match data in the field's own Compose state and on the shared
 * APN2 record.
 */
package com.android.x.compose.ui

import androidx.compose.runtime.MutableState
import com.android.x.db.APN2

internal class ApnMvnoMatchDataSetter(
    private val mvnoMatchDataState: MutableState<String>,
    private val apn2Delegate: MutableState<APN2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        mvnoMatchDataState.value = value
        // The value is stored whatever MVNO type is currently set.
        apn2Delegate.value.mvno_match_data = value
    }
}
