/*
 * Creates KeyService under Robolectric and feeds it key events through its protected onKeyEvent.
 * It checks which global action, activity start or broadcast each press type runs. A KeyBean holds
 * the keycode, name and toggle, then the down, up, double and long press actions as KeyMapJsonBean
 * JSON. The asserts tie option 0 to a global action, 1 to starting an activity by action, 2 to a
 * broadcast and 3 to launching a package. Press timing uses real sleeps together with main-looper
 * idling.
 */
package com.android.x.keymap

import android.accessibilityservice.AccessibilityService
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.app.App
import com.android.x.db.KeyBean
import com.android.x.db.KeyMapJsonBean
import com.android.x.db.toJson
import com.android.x.other.KeyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// KeyService consumes a mapped key; down / up / double / long press run their actions
@RunWith(AndroidJUnit4::class)
class KeyServiceTest {
    @Test
    fun mappedKeyRunsItsFourActions() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val shadowApp = shadowOf(app)
        // Empties App.allKeys so only the keys inserted in this test are present.
        App.allKeys.clear()
        KeyBean(
            135, "KEYCODE_F5", 1, KeyMapJsonBean(0, 2).toJson(),
            KeyMapJsonBean(1, 0, "android.settings.WIFI_SETTINGS").toJson(),
            KeyMapJsonBean(2, 0, "x.KEY_SERVICE").toJson(), KeyMapJsonBean(3, 0, app.packageName).toJson()
        ).insert()
        val service = Robolectric.buildService(KeyService::class.java).create().get()
        val key = keyEvents(service)
        val down = KeyEvent(KeyEvent.ACTION_DOWN, 135)
        val up = KeyEvent(KeyEvent.ACTION_UP, 135)

        // true means the event was consumed. The down action, operation 2, is recorded as
        // GLOBAL_ACTION_HOME.
        assertTrue(key(down))
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
        key(up)
        // The up action starts an activity with the Wi-Fi settings action.
        assertEquals("android.settings.WIFI_SETTINGS", shadowApp.nextStartedActivity.action)
        // A second press right after the first counts as a double press and sends the third
        // action's broadcast.
        key(down)
        key(up)
        assertEquals("x.KEY_SERVICE", shadowApp.broadcastIntents.last().action)

        shadowApp.clearNextStartedActivities()
        key(down)
        // A held key repeats its down event
        Thread.sleep(400)
        // A down event with repeat count 1 is a held key, so the press stays one long press
        // instead of becoming a new one.
        key(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 135, 1))
        Thread.sleep(400)
        // About 800 ms of real holding time plus 800 ms of main-looper time let the long-press
        // action run, which launches the app's own package.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(app.packageName, shadowApp.nextStartedActivity.component?.packageName)
        // An unmapped key reaches other apps
        assertFalse(key(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F6)))
    }

    @Test
    fun untouchedCardsAndOtherKeysRunNothing() {
        // KeyMapJsonBean(0) is what an untouched card saves, and such cards run nothing.
        val untouched = KeyMapJsonBean(0).toJson()
        App.allKeys.clear()
        KeyBean(140, "KEYCODE_F10", 1, KeyMapJsonBean(0, 2).toJson(), untouched, untouched, untouched).insert()
        KeyBean(141, "KEYCODE_F11", 1, untouched, untouched, KeyMapJsonBean(0, 4).toJson(), untouched).insert()
        val service = Robolectric.buildService(KeyService::class.java).create().get()
        val key = keyEvents(service)
        // One down event followed by one up event for the given keycode.
        val press = { code: Int -> key(KeyEvent(KeyEvent.ACTION_DOWN, code)); key(KeyEvent(KeyEvent.ACTION_UP, code)) }

        // F10 then F11 within 500 ms is no double press; F11 twice is
        press(140)
        press(141)
        // Only F10's down action ran; F11's first press ran nothing, because its down and up
        // actions are untouched.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
        press(141)
        // F11's second press makes a double press, which runs operation 4, recorded as
        // GLOBAL_ACTION_NOTIFICATIONS.
        assertEquals(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, shadowOf(service).globalActionsPerformed.last())

        // A long press of F10 runs its down action only
        key(KeyEvent(KeyEvent.ACTION_DOWN, 140))
        // The key is held in real time, then the main looper is idled, so any long-press timer has
        // passed before the release.
        Thread.sleep(800)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        key(KeyEvent(KeyEvent.ACTION_UP, 140))
        // The third HOME comes from F10's down action at the start of the long press; its
        // untouched long and up cards add nothing.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME, AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS,
            AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
    }

    // The system calls the protected onKeyEvent for each key the service filters
    private fun keyEvents(service: KeyService): (KeyEvent) -> Boolean {
        // getDeclaredMethod on the base class finds the protected method. invoke still dispatches
        // to KeyService's override, and the Boolean it returns says whether the event was
        // consumed.
        val onKeyEvent = AccessibilityService::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java)
        onKeyEvent.isAccessible = true
        return { event -> onKeyEvent.invoke(service, event) as Boolean }
    }
}
