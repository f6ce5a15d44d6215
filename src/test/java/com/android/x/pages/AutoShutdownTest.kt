/*
 * Starts MySystemService, enables auto power off on its page and sets the level to 30 with the
 * slider. It then sends battery broadcasts and checks when the low-battery dialog appears, its
 * countdown text, and that plugging in dismisses it. It also checks that shutdown requests a
 * shutdown activity and that cancel snoozes further dialogs. The helper returns the latest dialog
 * ever created, so tests read isShowing rather than relying on null after the first dialog.
 */
package com.android.x.pages

import android.app.Dialog
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.MySystemService
import com.android.x.R
import com.android.x.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The level set on the page drives the running service's low-battery dialog
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class AutoShutdownTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun battery(level: Int, plugged: Int = 0): Dialog? {
        // Sends a battery broadcast with the given level and plug state; plugged defaults to 0,
        // meaning unplugged.
        rule.activity.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the latest dialog ever created, or null if there has been none. A dismissed
        // dialog is still returned.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun lowBatteryDialog() {
        // The service must be running so it receives the battery broadcasts.
        Robolectric.setupService(MySystemService::class.java)
        val name = rule.activity.getString(R.string.auto_power_off)
        // The switch inside the row turns the feature on; clicking the row's text then opens its
        // page.
        rule.onNode(isToggleable() and hasParent(hasText(name))).performClick()
        rule.onNodeWithText(name).performClick()
        // Sets the slider to 30 through the SetProgress semantics action.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
        rule.waitForIdle()
        // readData returns the saved level; 20 is used only when nothing has been saved.
        val level = App.dataSaverPreferences.readData("auto_power_level_value", 20)
        assertEquals(30, level)

        // Level 31 is above the threshold, and level 30 on AC or USB counts as charging, so no
        // dialog has been created yet.
        assertNull(battery(level + 1))
        assertNull(battery(level, BatteryManager.BATTERY_PLUGGED_AC))
        assertNull(battery(level, BatteryManager.BATTERY_PLUGGED_USB))
        val dialog = battery(level)!!
        assertTrue(dialog.isShowing)
        val tips = dialog.findViewById<TextView>(R.id.tips)
        val end = System.currentTimeMillis() + 5000
        // Polls in real time for up to 5 s, idling the main looper every 50 ms, until the
        // countdown text contains 60.
        while (!tips.text.contains("60") && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(rule.activity.getString(R.string.shutdown_time, 60), tips.text.toString())
        // Plugging into AC while the dialog shows dismisses it.
        assertFalse(battery(level, BatteryManager.BATTERY_PLUGGED_AC)!!.isShowing)

        battery(level)!!.findViewById<Button>(R.id.shutdown).performClick()
        // The shutdown button starts an activity with the shutdown request action.
        assertEquals(Intent.ACTION_REQUEST_SHUTDOWN, shadowOf(rule.activity.application).nextStartedActivity.action)

        val again = battery(level)!!
        assertTrue(again.isShowing)
        // Cancel dismisses the dialog that reappeared at the low level.
        again.findViewById<Button>(R.id.cancel).performClick()
        // Snoozed: the next low-battery broadcast shows nothing
        assertFalse(battery(level)!!.isShowing)
    }
}
