package com.android.x.compose.ui.keymap

class AlertItemsDefault7(
    val contentType: (Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * p1 must be a valid index into items, or this throws before contentType runs.
     */
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
