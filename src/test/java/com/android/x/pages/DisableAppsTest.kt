/*
 * Installs two packages, opens the disable-service page, filters its list by typing into the
 * page's one text field, then flips the remaining row's switch. It checks the result in the
 * package manager, not in the UI. Every wait gives up after 5000 ms. The filter step must leave
 * exactly one row, because the final onNode(isToggleable()) needs a single match.
 */
package com.android.x.pages

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// The disable service page lists apps, filters by keyword and disables one
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class DisableAppsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun filterAndDisable() {
        val pm = rule.activity.packageManager
        // Each pair is (package name, label). Because nonLocalizedLabel is set, the label comes
        // back without any string resource, so the filter can match on label text.
        listOf("com.example.alpha" to "Alpha", "com.example.beta" to "Beta").forEach { (pkg, label) ->
            shadowOf(pm).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        rule.onNodeWithText(rule.activity.getString(R.string.disable_service)).performClick()
        // Beta is the app the filter later hides, so seeing it here shows the unfiltered list has
        // loaded.
        rule.waitUntilAtLeastOneExists(hasText("com.example.beta"), 5000)

        // The keyword matches the label of one app only
        rule.onNode(hasSetTextAction()).performTextInput("Alp")
        // Beta disappearing is the proof that filtering ran. Alpha is checked afterwards so that
        // an empty list does not pass.
        rule.waitUntilDoesNotExist(hasText("com.example.beta"), 5000)
        rule.onNodeWithText("com.example.alpha").assertExists()

        // Only alpha's row is left, so exactly one toggleable node matches.
        rule.onNode(isToggleable()).performClick()
        // This polls the package manager, so it checks that the app was actually disabled, not
        // just that the switch moved.
        rule.waitUntil(5000) {
            pm.getApplicationEnabledSetting("com.example.alpha") == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
    }
}
