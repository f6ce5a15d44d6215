/*
 * Launches MainActivity through a Compose rule. The first test checks that start-up fills App's
 * shared fields, starts MySystemService and lists every home row, then walks from home into a page
 * and back by its arrow. The second test starts the service itself and flips home switches. It
 * then reads the global setting, the saved preference and the status bar shadow's disable flags
 * that those switches lead to.
 */
package com.android.x.core

import android.app.StatusBarManager
import android.content.ComponentName
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.AdminReceiver
import com.android.x.MainActivity
import com.android.x.MySystemService
import com.android.x.R
import com.android.x.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowStatusBarManager

// The start, and Home switches reaching the running service
@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads strings through the running activity, so matchers compare against the same text the
     * screen shows.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    @Test
    fun startFillsAppStartsServiceAndListsPages() {
        val app = rule.activity.application
        // The very same object, checked with assertSame rather than equality.
        assertSame(app, App.mContext)
        assertEquals(ComponentName(app, AdminReceiver::class.java), App.componentName)
        assertSame(App.database.appDao(), App.dao)
        // Starting MainActivity is expected to have started the service; nextStartedService
        // returns the first service start that the application shadow recorded.
        assertEquals(MySystemService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Each of these fourteen row titles must be present in the tree.
        listOf(R.string.mdm, R.string.apn_list, R.string.key_map, R.string.disable_service, R.string.ota,
            R.string.screen_rotation, R.string.auto_power_off, R.string.disable_status, R.string.disable_home,
            R.string.disable_recent, R.string.disable_back, R.string.disable_storage, R.string.disable_portal,
            R.string.disable_user_switch).forEach { rule.onNodeWithText(text(it)).assertExists() }
        // A page row opens its page, and its back arrow returns home
        rule.onNodeWithText(text(R.string.key_map)).performClick()
        rule.onNodeWithText(text(R.string.add_key)).assertExists()
        // Home is gone while the page is open, so finding mdm again afterwards proves the back
        // arrow returned home.
        rule.onNodeWithText(text(R.string.mdm)).assertDoesNotExist()
        rule.onNodeWithContentDescription("back").performClick()
        rule.onNodeWithText(text(R.string.mdm)).assertExists()
    }

    @Test
    fun homeSwitchesReachTheService() {
        Robolectric.setupService(MySystemService::class.java)
        val cr = rule.activity.contentResolver
        // Before any switch is touched, the running service leaves captive_portal_mode at 1.
        assertEquals(1, Settings.Global.getInt(cr, "captive_portal_mode"))
        // performScrollTo brings the row on screen before the click. waitForIdle lets the switch's
        // write and the service's response finish before the setting is read.
        rule.onNodeWithText(text(R.string.disable_portal)).performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(0, Settings.Global.getInt(cr, "captive_portal_mode"))
        assertTrue(App.sp.getBoolean("disable_portal_value", false))

        rule.onNodeWithText(text(R.string.disable_status)).performScrollTo().performClick()
        rule.onNodeWithText(text(R.string.disable_home)).performScrollTo().performClick()
        rule.waitForIdle()
        val statusBar = Shadow.extract<ShadowStatusBarManager>(rule.activity.getSystemService(StatusBarManager::class.java))
        // With status and home both on, each switch contributes its own bit, and the test expects
        // the OR of the two.
        assertEquals(0x00010000 or 0x00200000, statusBar.disableFlags)
        rule.onNodeWithText(text(R.string.disable_status)).performScrollTo().performClick()
        rule.waitForIdle()
        // Turning status off again clears only its bit and leaves the home bit set.
        assertEquals(0x00200000, statusBar.disableFlags)
    }
}
