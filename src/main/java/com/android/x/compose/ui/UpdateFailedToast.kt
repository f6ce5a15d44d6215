package com.android.x.compose.ui

import android.content.Context
import com.android.x.R
import com.android.x.other.showToast

/**
 * Shows a toast with the localized message for a failed APN update.
 */
internal fun updateFailedToast(context: Context) {
    showToast(context, context.getString(R.string.failed_update))
}
