package com.android.x.compose.ui.keymap

class AlertItemsIndexedContentType(
    private val items: Array<Any?>
) : (Int) -> Any? {
    // Content type is always null; the item is only read
    override fun invoke(index: Int): Any? {
        // This read still throws for an out-of-range index, even though the value is discarded.
        items[index]
        return null
    }
}
