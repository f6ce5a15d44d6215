/*
 * Wraps caller content in an elevated Material 3 card whose children are laid out as a column,
 * with a slight fixed lift and a small gap below it so stacked cards stay apart.
 */
package com.android.x.other

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MyCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so the added bottom padding and height wrapping apply
    // inside any size the caller sets.
    ElevatedCard(
        modifier = modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 5.dp)
            .wrapContentHeight(),
        elevation = CardDefaults.cardElevation(
            2.dp
        ),
        content = content,
    )

}
