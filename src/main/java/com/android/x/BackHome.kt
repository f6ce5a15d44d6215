/*
 * Gives every page the same frame: a full-size column whose header row sends the literal route
 * "home" through the caller's goto, so the arrow's target is fixed here and how it is reached is
 * left to goto.
 */
package com.android.x

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A page: a bar with a back arrow (goes "home") and the title, over [content]. */
@Composable
fun BackHome(goto: (String) -> Unit, label: String? = null, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { goto("home") }) {
                Icon(Icons.Filled.ArrowBack, "back")
            }
            // With a null label the header holds only the arrow, and no empty title takes up
            // space.
            if (label != null) Text(label, style = MaterialTheme.typography.titleLarge)
        }
        // The page content comes after the header in the column, so it always sits below the bar.
        content()
    }
}
