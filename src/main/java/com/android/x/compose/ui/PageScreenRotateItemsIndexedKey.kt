/*
 * Derives each item's key by passing its index and element to key.
 */
package com.android.x.compose.ui

class PageScreenRotateItemsIndexedKey (  private val key: (index: Int, item: Any) -> Any,

  private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
