/*
 * Builds a key from an index and items[index]; out-of-range indices throw.
 */
package com.android.x.compose.ui.keymap

class AlertItemKeys(
	private val key: (index: Int, item: Any) -> Any,
	private val items: Array<Any>
) : (Int) -> Any {
	override fun invoke(index: Int): Any = key(index, items[index])
}
