package com.android.x.compose.ui.keymap

class AlertItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: Array<Any?>
) : (Int) -> Any? {
    /**
     * key receives both the position and the item. index must be within the bounds of items.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
