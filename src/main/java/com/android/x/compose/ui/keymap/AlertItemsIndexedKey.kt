package com.android.x.compose.ui.keymap

class AlertItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: Array<Any?>
) : (Int) -> Any? {
    /**
     * key receives both the position and the item. p1 must be within the bounds of items.
     */
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
