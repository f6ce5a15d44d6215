/*
 * Opens the APN list on a provider seeded with one CMNET row, then drives the edit page. It
 * inserts a new APN, renames an existing one, saves an empty record and checks it is refused with
 * a toast, and cancels an edit. Results are checked both on screen and by querying the carriers
 * provider for names. The check and cancel buttons are reached by a shared content description and
 * told apart by index.
 */
package com.android.x.pages

import android.widget.Toast
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import com.android.x.host.HostStandIns
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

// The APN edit page inserts, updates, refuses an empty record and cancels
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class ApnEditTest {
    @get:Rule
    // Effects queue on the test thread as on the device's main thread (the default test dispatcher
    // would run the failed-insert toast on the IO thread that saves)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
    private fun str(id: Int) = rule.activity.getString(id)
    /**
     * A field matches on its label text and on accepting text input, so a plain title with the
     * same text does not match.
     */
    private fun field(label: Int) = rule.onNode(hasSetTextAction() and hasText(str(label)))
    /**
     * The check and cancel buttons share the settings content description; index 0 saves and index
     * 1 cancels, as the tests use them.
     */
    private fun button(index: Int) = rule.onAllNodesWithContentDescription(str(R.string.settings))[index].performClick()
    // The check button, then back on the list
    private fun save() {
        button(0)
        // The name field's label leaves the tree only when the edit page closes.
        rule.waitUntilDoesNotExist(hasText(str(R.string.apn_name)), 5000)
    }
    /**
     * Returns the names in the provider's name order, reading column 0 of each row; use closes the
     * cursor.
     */
    private fun names() = rule.activity.contentResolver.query(CARRIERS, arrayOf("name"), null, null, "name")!!
        .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Before
    fun setUp() {
        HostStandIns.install()
        // Every test starts with one CMNET row, inserted after HostStandIns.install and before the
        // list opens.
        rule.activity.contentResolver.insert(CARRIERS, apnRow("CMNET", "460", "00", "cmnet"))
        rule.onNodeWithText(str(R.string.apn_list)).performClick()
        rule.waitUntilAtLeastOneExists(hasText("CMNET"), 5000)
    }

    @Test
    fun insertAndUpdate() {
        // On the list this content description matches one node, the button that opens a blank
        // edit page.
        rule.onNodeWithContentDescription(str(R.string.settings)).performClick()
        field(R.string.apn_name).performTextReplacement("NEW")
        field(R.string.apn_apn).performTextReplacement("new.apn")
        save()
        rule.onNodeWithText("NEW").assertExists()
        // Sorted by name, the new row appears after CMNET.
        assertEquals(listOf("CMNET", "NEW"), names())

        rule.onNodeWithText("CMNET").performClick()
        rule.waitUntilAtLeastOneExists(hasText("cmnet"), 5000)
        field(R.string.apn_name).performTextReplacement("CMWAP")
        save()
        rule.onNodeWithText("CMWAP").assertExists()
        // Still two rows, so saving an existing record updates it in place.
        assertEquals(listOf("CMWAP", "NEW"), names())
        // One press of the list's back arrow goes home after any saves
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitUntilAtLeastOneExists(hasText(str(R.string.mdm)), 5000)
    }

    @Test
    fun emptyRefusedAndCancel() {
        rule.onNodeWithContentDescription(str(R.string.settings)).performClick()
        // Saving with no fields filled is refused with the failed_insert toast, and no row is
        // added.
        button(0)
        rule.waitUntil(5000) { ShadowToast.getTextOfLatestToast() == str(R.string.failed_insert) }
        assertEquals(listOf("CMNET"), names())

        // The system back action leaves the edit page and returns to the list.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.onNodeWithText("CMNET").performClick()
        rule.waitUntilAtLeastOneExists(hasText("cmnet"), 5000)
        field(R.string.apn_name).performTextReplacement("CHANGED")
        // Cancel discards the rename, so both the list and the provider still hold CMNET.
        button(1)
        rule.waitUntilAtLeastOneExists(hasText("CMNET"), 5000)
        assertEquals(listOf("CMNET"), names())
    }
}
