/*
 * Holds fixed settings for a dialog's bottom confirm and cancel buttons: whether each is shown,
 * its label text and whether it is enabled. Composables read each setting through an accessor that
 * wraps it in remembered State, which every recomposition refreshes with the value from the config
 * passed in then.
 */
package com.android.x.other

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

/**
 * 配置是否显示底部的确认取消按钮以及是否启用确认/取消按钮
 */
class YangDialogBottomConfig(
    private val showCancel: Boolean,
    private val showConfirm: Boolean,
    private val confirmTip: String,
    private val cancelTip: String,
    private val cancelActive: Boolean,
    private val confirmActive: Boolean,
) {

    /**
     * Each accessor must be called at the same composition position every time for its remembered
     * State to persist.
     */
    @Composable
    internal fun showConfirm() = rememberUpdatedState(newValue = showConfirm)

    @Composable
    internal fun showCancel() = rememberUpdatedState(newValue = showCancel)

    @Composable
    internal fun confirmTip() = rememberUpdatedState(newValue = confirmTip)

    @Composable
    internal fun cancelTip() = rememberUpdatedState(newValue = cancelTip)

    @Composable
    internal fun cancelActive() = rememberUpdatedState(newValue = cancelActive)

    @Composable
    internal fun confirmActive() = rememberUpdatedState(newValue = confirmActive)

}
