/*
 * Sets the rotation settings, starts MySystemService, then uses the screen-rotation page to switch
 * auto-rotate off and pick 90 degrees. It then changes the settings directly and checks the
 * service's reaction. Idling the main looper delivers the queued setting changes, so the checks
 * that follow see what the service did in response.
 */
package com.android.x.pages

import android.os.Looper
import android.provider.Settings
import android.provider.Settings.System.ACCELEROMETER_ROTATION
import android.provider.Settings.System.USER_ROTATION
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.MySystemService
import com.android.x.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Fixing the rotation and choosing 90 degrees, kept by the running service
@RunWith(AndroidJUnit4::class)
class ScreenRotateTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun fixAndChooseRotation() {
        val cr = rule.activity.contentResolver
        // The settings are set before the service starts, so it starts from auto-rotate on and
        // rotation 0.
        Settings.System.putInt(cr, ACCELEROMETER_ROTATION, 1)
        Settings.System.putInt(cr, USER_ROTATION, 0)
        Robolectric.setupService(MySystemService::class.java)
        val name = rule.activity.getString(R.string.screen_rotation)
        rule.onNodeWithText(name).performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.off_auto_rotate)).performClick()
        rule.waitForIdle()
        // off_auto_rotate clears ACCELEROMETER_ROTATION.
        assertEquals(0, Settings.System.getInt(cr, ACCELEROMETER_ROTATION))

        // Once auto-rotate is off, the name matches more than one node; the clickable one is the
        // rotation row.
        rule.onAllNodesWithText(name).filterToOne(hasClickAction()).performClick()
        rule.onNodeWithText("90").performClick()
        rule.waitForIdle()
        // USER_ROTATION uses the Surface rotation constants, so 90 degrees is 1.
        assertEquals(1, Settings.System.getInt(cr, USER_ROTATION))

        // While fixed, a changed rotation is put back
        Settings.System.putInt(cr, USER_ROTATION, 3)
        shadowOf(Looper.getMainLooper()).idle()
        // 3 stands for 270 degrees; the service put back the chosen 1.
        assertEquals(1, Settings.System.getInt(cr, USER_ROTATION))

        // Auto-rotate on sets the tips flag, which disables the rotation row
        Settings.System.putInt(cr, ACCELEROMETER_ROTATION, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The row, not the page, is checked: it must be shown but disabled.
        rule.onAllNodesWithText(name).filterToOne(hasClickAction()).assertIsNotEnabled()
    }
}
