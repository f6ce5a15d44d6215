/*
 * Drives the broadcast manager pages from the key map. It adds a broadcast through its Name and
 * Action fields, reopens it from the list and renames it. Each save returns to a list that fills
 * in asynchronously, so every check waits up to 5000 ms for the expected text.
 */
package com.android.x.keymap

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// A Broadcast is added, listed, edited and listed again
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class BroadcastTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun addsEditsAndListsABroadcast() {
        val ctx = rule.activity
        rule.onNodeWithText(ctx.getString(R.string.key_map)).performClick()
        rule.onNodeWithText(ctx.getString(R.string.manager_broadcast)).performClick()
        rule.onNodeWithText(ctx.getString(R.string.add_broadcast)).performClick()
        // Empty fields are found by their label text.
        rule.onNodeWithText("Name").performTextInput("Lights")
        rule.onNodeWithText("Action").performTextInput("x.LIGHTS")
        rule.onNodeWithText(ctx.getString(R.string.save)).performClick()
        rule.waitUntilAtLeastOneExists(hasText("Lights"), 5000)

        rule.onNodeWithText("Lights").performClick()
        // The saved action appearing shows that the editor loaded the row before anything is
        // changed.
        rule.waitUntilAtLeastOneExists(hasText("x.LIGHTS"), 5000)
        // The name field now holds the saved name, so it is found by that text and its whole
        // content is replaced.
        rule.onNodeWithText("Lights").performTextReplacement("Lamp")
        rule.onNodeWithText(ctx.getString(R.string.save)).performClick()
        rule.waitUntilAtLeastOneExists(hasText("Lamp"), 5000)
        // The old name is gone, so the save updated the row instead of adding a second one.
        rule.onNodeWithText("Lights").assertDoesNotExist()
    }
}
