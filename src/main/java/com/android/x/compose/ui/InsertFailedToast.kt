/*
 * Shows a toast with the localized message for a failed APN insert.
 */
package com.android.x.compose.ui

import android.content.Context
import com.android.x.R
import com.android.x.other.showToast

internal fun insertFailedToast(context: Context) {
    showToast(context, context.getString(R.string.failed_insert))
}
