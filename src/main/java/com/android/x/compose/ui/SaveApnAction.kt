/*
 * Save-button action that runs saveApn on the IO dispatcher, so the insert or update does not
 * block the caller's thread. saveApn then launches navigation or a failure toast through the same
 * scope.
 */
package com.android.x.compose.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.android.x.db.APN2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveApnAction(
    private val scope: CoroutineScope,
    private val id: String?,
    private val context: Context,
    private val apn2Delegate: MutableState<APN2>,
    private val goto: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            saveApn(id, context, scope, apn2Delegate, goto)
        }
    }
}
