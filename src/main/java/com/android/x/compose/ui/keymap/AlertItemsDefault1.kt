package com.android.x.compose.ui.keymap

// Default item key: none
class AlertItemsDefault1 : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item maps to null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
