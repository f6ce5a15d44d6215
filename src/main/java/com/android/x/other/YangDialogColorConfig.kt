/*
 * Holds a dialog's background, title and content colors, each read through an accessor returning
 * remembered State that recomposition keeps at this config's current color.
 */
package com.android.x.other

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * 配置对话框的背景色/内容色/标题色
 */
class YangDialogColorConfig(
    private val containerColor: Color,
    private val titleColor: Color,
    private val contentColor: Color
) {

    /**
     * Reading value inside a long-lived lambda gives the latest color.
     */
    @Composable
    internal fun containerColor() = rememberUpdatedState(newValue = containerColor)

    @Composable
    internal fun contentColor() = rememberUpdatedState(newValue = contentColor)

    @Composable
    internal fun titleColor() = rememberUpdatedState(newValue = titleColor)

}
