package com.android.x.compose.ui.keymap

class AlertItemsIndexedContentType(
    private val items: Array<Any?>
) : (Int) -> Any? {
    // Content type is always null; the item is only read
    override fun invoke(p1: Int): Any? {
        // This read still throws for an out-of-range p1, even though the value is discarded.
        items[p1]
        return null
    }
}
