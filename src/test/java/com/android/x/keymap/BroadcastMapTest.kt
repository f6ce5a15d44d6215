/*
 * Builds a broadcast-to-action map through the key map pages, then sends that broadcast and checks
 * that the mapped activity starts. A second map is inserted directly with its off state and must
 * start nothing. The Broadcast row is inserted before navigating so the chooser can list it. The
 * waits cover lists that fill in after their page opens.
 */
package com.android.x.keymap

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import com.android.x.db.Broadcast
import com.android.x.db.BroadcastBean
import com.android.x.other.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// A saved map runs its action when its broadcast arrives; a map that is off does not
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class BroadcastMapTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun savedMapRunsItsActionAndOffMapDoesNot() {
        val ctx = rule.activity
        // The shortcut labels and the shot_cut_cls values are paired by index: choosing label 0 is
        // expected to start an activity whose action is shot_cut_cls[0].
        val shortcut = ctx.resources.getStringArray(R.array.shortcut)
        val shortcutCls = ctx.resources.getStringArray(R.array.shot_cut_cls)
        Broadcast("x.MAP_ON", "Map on").insert()
        rule.onNodeWithText(ctx.getString(R.string.key_map)).performClick()
        rule.onNodeWithText(ctx.getString(R.string.add_broadcast_map)).performClick()
        rule.onNodeWithText(ctx.getString(R.string.please_add_a_broadcast)).performClick()
        // The broadcast list fills in after the chooser opens; the wait allows up to 5000 ms.
        rule.waitUntilAtLeastOneExists(hasText("Map on"), 5000)
        rule.onNodeWithText("Map on").performClick()
        // The unset action card shows its default JSON. Clicking it opens the option chooser,
        // where selectable entry 1 is the option that starts an activity.
        rule.onNodeWithText("{\"option\":0}").performClick()
        rule.onAllNodes(isSelectable())[1].performClick()
        rule.onNodeWithText(shortcut[0]).performClick()
        rule.onNodeWithText(ctx.getString(R.string.save)).performClick()
        // The saved map's row contains its action text, which marks the save as finished.
        rule.waitUntilAtLeastOneExists(hasText("x.MAP_ON", substring = true), 5000)

        val shadowApp = shadowOf(ctx.application)
        // Clears activities recorded earlier, so nextStartedActivity returns only what the
        // broadcast causes.
        shadowApp.clearNextStartedActivities()
        ctx.sendBroadcast(Intent("x.MAP_ON"))
        // Receivers run on the main looper, so it is idled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shortcutCls[0], shadowApp.nextStartedActivity.action)

        // This map is written straight to the database rather than through the pages.
        // Action.listen then runs with this row present, and sending its action must start
        // nothing.
        BroadcastBean(12, 0, "x.MAP_OFF", "off", "", 0, shortcutCls[0], "", 1, "").insert()
        Action.listen(ctx)
        ctx.sendBroadcast(Intent("x.MAP_OFF"))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity already removed the earlier start, so null means the off map started
        // nothing.
        assertNull(shadowApp.nextStartedActivity)
    }
}
