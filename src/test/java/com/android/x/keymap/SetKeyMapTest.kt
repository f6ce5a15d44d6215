/*
 * Records a key on the add page, chooses its four actions and saves it. It checks the JSON stored
 * for each action, runs the saved double action directly and reopens the map with the same values.
 * Broadcasts are inserted before navigating so the chooser can list them. The helper fills the
 * unset cards in screen order, and each pick's option index becomes the option number that is
 * saved.
 */
package com.android.x.keymap

import android.view.KeyEvent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import com.android.x.app.App
import com.android.x.db.Broadcast
import com.android.x.db.fromJson
import com.android.x.other.Action
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Record a key, choose its four actions, save, reopen with the same values
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class SetKeyMapTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // Opens the next unset card's chooser, picks the option, then the entry with that text
    private fun choose(option: Int, entry: String) {
        // Unset cards show the default JSON. Index 0 is the first card still unset, so successive
        // calls fill down, up, double and long in that order.
        rule.onAllNodesWithText("{\"option\":0}")[0].performClick()
        // The chooser's selectable entries are the options in order, so this index is the option
        // value that gets saved.
        rule.onAllNodes(isSelectable())[option].performClick()
        rule.waitUntilAtLeastOneExists(hasText(entry), 5000)
        rule.onNodeWithText(entry).performClick()
    }

    @Test
    fun recordsKeyAndSavesItsActions() {
        val ctx = rule.activity
        // This broadcast is listed ahead of the target one and is deleted later.
        val before = Broadcast("x.SET_KEY_BEFORE", "listed before").apply { insert() }
        Broadcast("x.SET_KEY", "set key broadcast").insert()
        rule.onNodeWithText(ctx.getString(R.string.key_map)).performClick()
        rule.onNodeWithText(ctx.getString(R.string.add_key)).performClick()
        rule.waitForIdle()
        // The add page records the next key the activity dispatches; KEYCODE_F3 is code 133.
        ctx.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F3))
        val name = KeyEvent.keyCodeToString(KeyEvent.KEYCODE_F3)
        rule.onNodeWithText("$name : 133").assertExists()

        val operation = ctx.resources.getStringArray(R.array.operation)
        val shortcut = ctx.resources.getStringArray(R.array.shortcut)
        val shortcutCls = ctx.resources.getStringArray(R.array.shot_cut_cls)
        choose(0, operation[1])
        choose(1, shortcut[0])
        choose(2, "set key broadcast")
        // The app's own label, which is saved as its package name.
        choose(3, ctx.applicationInfo.loadLabel(ctx.packageManager).toString())
        rule.onNodeWithText(ctx.getString(R.string.add)).performClick()
        rule.waitForIdle()

        // single fails unless exactly one stored key has code 133.
        val key = App.dao.selectAllKey().single { it.keycode == 133 }
        assertEquals(1, key.toggle)
        // operation[1] saves as operation 1, and shortcut label 0 saves shot_cut_cls[0] as the
        // package name.
        assertEquals("{\"option\":0,\"operation\":1}", key.clickDown)
        assertEquals("{\"option\":1,\"packageName\":\"${shortcutCls[0]}\"}", key.clickUp)
        assertEquals("{\"option\":3,\"packageName\":\"com.android.x\"}", key.clickLong)
        // The double press still sends its broadcast after one listed before it is deleted
        before.delete()
        // The saved double action runs through Action.action directly. The broadcast listed ahead
        // of the target is now gone, so this checks that the stored value still names x.SET_KEY.
        key.clickDouble.fromJson().let { Action.action(it.option, it.operation, it.packageName, it.mainActivity) }
        assertEquals("x.SET_KEY", shadowOf(ctx.application).broadcastIntents.last().action)
        // The map opens again with the saved values
        rule.waitUntilAtLeastOneExists(hasText(key.toString()), 5000)
        // The key's row is found by its toString and opened in the editor again.
        rule.onNodeWithText(key.toString()).performClick()
        rule.waitUntilAtLeastOneExists(hasText("$name : 133"), 5000)
        // Cards display their saved JSON, so the stored strings themselves must appear.
        rule.onNodeWithText(key.clickUp).assertExists()
        rule.onNodeWithText(key.clickDouble).assertExists()
    }
}
