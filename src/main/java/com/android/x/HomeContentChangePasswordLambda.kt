/*
 * Callback that writes each received String into the shared changePassword state, replacing the
 * previous value.
 */
package com.android.x

import androidx.compose.runtime.MutableState

    internal class HomeContentChangePasswordLambda(private val changePassword: MutableState<String>, ) :
  Function1<String, Unit> {
    override fun invoke(it: String) {
        changePassword.value = it
    }

  }
