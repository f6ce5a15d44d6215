package com.android.x.compose.ui.keymap

class AlertItemsDefault6(
    val key: (Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must be a valid index into items, or this throws before key runs.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
