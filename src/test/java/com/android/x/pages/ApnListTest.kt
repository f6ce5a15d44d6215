/*
 * Seeds the telephony carriers provider with two rows and opens the APN list. The test checks each
 * row's text, filters the list by MCC and deletes a row through its menu. apnRow and CARRIERS are
 * top-level so the edit-page tests in this package share them. The final check queries the
 * provider, so a deletion that only changed the screen would fail.
 */
package com.android.x.pages

import android.content.ContentValues
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import com.android.x.host.HostStandIns
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The carriers table of the telephony provider that both APN tests read and write.
 */
val CARRIERS: Uri = Uri.parse("content://telephony/carriers")

// Rows with only these columns: the provider gives null for the others.
fun apnRow(name: String, mcc: String, mnc: String, apn: String) = ContentValues().apply {
    put("name", name); put("mcc", mcc); put("mnc", mnc); put("apn", apn)
}

// The APN list shows the provider's rows, filters by MCC and deletes a row
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class ApnListTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun listFilterAndDelete() {
        // Runs before the rows are inserted and before the list opens.
        HostStandIns.install()
        val cr = rule.activity.contentResolver
        cr.insert(CARRIERS, apnRow("CMNET", "460", "00", "cmnet"))
        cr.insert(CARRIERS, apnRow("TMO", "310", "260", "fast.t-mobile.com"))
        rule.onNodeWithText(rule.activity.getString(R.string.apn_list)).performClick()
        rule.waitUntilAtLeastOneExists(hasText("CMNET"), 5000)
        // A row's second line is the APN, two spaces, then MCC/MNC.
        rule.onNodeWithText("fast.t-mobile.com  310/260").assertExists()

        // The MCC filter is the page's only editable field.
        val field = rule.onNode(hasSetTextAction())
        field.performTextReplacement("310")
        // Filtering on 310 keeps only rows with that MCC, so the 460 row disappears.
        rule.waitUntilDoesNotExist(hasText("CMNET"), 5000)
        rule.onNodeWithText("TMO").assertExists()
        // A fourth digit or a letter is refused
        field.performTextReplacement("3104")
        field.performTextReplacement("31a")
        // Both replacements are refused: at most three digits and nothing else are accepted, so
        // the field still holds 310.
        field.assert(hasText("310"))

        // The remaining row's overflow menu holds delete; afterwards the provider itself has one
        // row left.
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.more)).performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.delete)).performClick()
        rule.waitUntilDoesNotExist(hasText("TMO"), 5000)
        cr.query(CARRIERS, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
