package com.android.x.compose.ui.keymap

class AlertItemsDefault6(
    val key: (Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * p1 must be a valid index into items, or this throws before key runs.
     */
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
