/*
 * Reads items[index], then returns null as every item's content type.
 */
package com.android.x.compose.ui

class PageScreenRotateItemsIndexedContentType (  private val items: List<Any>

) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
    items[index]
    return null
    }
}
