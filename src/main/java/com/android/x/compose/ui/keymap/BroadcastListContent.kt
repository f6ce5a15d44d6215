package com.android.x.compose.ui.keymap

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import com.android.x.db.Broadcast

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
private class BroadcastListContent(
    private val allData: State<List<Broadcast>>,
    private val onChange: (Broadcast?) -> Unit,
    private val showDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Used as the content of a lazy list, with every row reporting through the one onChange
     * callback.
     */
    override fun invoke(scope: LazyListScope) {
        // The list is read once per call, so each rebuild of the lazy content shows the list as it
        // is at that moment.
        val data = allData.value
        val onChange = onChange
        val show = showDialog
        // Only enabled == 1 picks the secondary colour; any other value gets onSecondary, and a
        // change animates rather than jumps.
        scope.items(items = data) { item ->
            val backgroundColor by animateColorAsState(
                if (item.enabled == 1) MaterialTheme.colors.secondary else
                    MaterialTheme.colors.onSecondary
            )
            SwipeToDismissItem(
                background = { color, progress, shape, state ->
                    BroadcastSwipeActionBackgroundImpl(
                        color = color,
                        progress = progress,
                        shape = shape,
                        state = state
                    )
                },
                content = { shape ->
                    key(item.id) {
                        // Enabled is stored as 1 or 0, so a toggle passes a copy with the new
                        // flag. A long press opens the dialog before handing the item to onChange.
                        BroadcastImplImpl(
                            item = item,
                            shape = shape,
                            backgroundColor = backgroundColor,
                            onCheckedChange = { enabled ->
                                onChange.invoke(item.copy(enabled = if (enabled) 1 else 0))
                            },
                            onLongClick = {
                                show.value = true
                                onChange(item)
                            },
                            onDelete = { onChange(null) }
                        )
                    }
                },
                itemId = item.uniqueId
            )
        }
    }
}
