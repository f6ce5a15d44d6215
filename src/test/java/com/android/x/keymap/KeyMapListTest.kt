/*
 * Inserts eight keys and two broadcast maps, opens the key map and checks that both lists show
 * them. The test then opens one map and one key in their editors. Rows display each bean's
 * toString, so the waits match on class-name substrings until the rows have loaded. Because the
 * keys fill more than the screen, the maps' list is scrolled on its own to reach its second row.
 */
package com.android.x.keymap

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import com.android.x.db.BroadcastBean
import com.android.x.db.KeyBean
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// The key map lists saved keys and broadcast maps and opens a key for editing
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class KeyMapListTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun listsSavedKeysAndMapsAndOpensOne() {
        // More keys than fit on the screen: the maps below them stay reachable
        val keys = (listOf(132) + (220..226)).map { KeyBean(it, "KEY_$it", 1, "", "", "", "") }.onEach { it.insert() }
        BroadcastBean(8, 1, "x.LIST", "listed map", "", 0, "", "", 0, "").insert()
        BroadcastBean(9, 1, "x.LIST2", "second map", "", 0, "", "", 0, "").insert()
        rule.onNodeWithText(rule.activity.getString(R.string.key_map)).performClick()
        // The keys' list, then the maps' list, once both are loaded
        rule.waitUntilAtLeastOneExists(hasText("BroadcastBean(", substring = true), 5000)
        // On screen, index 0 is the keys' list and index 1 is the maps' list.
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        lists[1].assertIsDisplayed().performScrollToNode(hasText("second map", substring = true))
        rule.onNodeWithText("second map", substring = true).performClick()
        rule.waitUntilAtLeastOneExists(hasText("second map"), 5000)
        // The system back action leaves the map editor and returns to the lists.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitUntilAtLeastOneExists(hasText("KeyBean(", substring = true), 5000)
        // The interaction is resolved again when it is used, so it finds the key list after
        // returning from the editor.
        lists[0].performScrollToNode(hasText(keys[0].toString()))
        rule.onNodeWithText(keys[0].toString()).performClick()
        // The key editor shows the key as name : code.
        rule.waitUntilAtLeastOneExists(hasText("KEY_132 : 132"), 5000)
    }
}
