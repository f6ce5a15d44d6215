package com.android.x.compose.ui.keymap

class AlertItemsDefault3(
    val contentType: (Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must be a valid index into items, or this throws before contentType runs.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
