package com.android.x.keymap

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import com.android.x.db.BroadcastBean
import com.android.x.db.KeyBean
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// Job 8: the key map lists saved keys and broadcast maps and opens a key for editing
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class KeyMapListTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun listsSavedKeysAndMapsAndOpensOne() {
        val key = KeyBean(132, "KEYCODE_F2", 1, "", "", "", "")
        key.insert()
        BroadcastBean(8, 1, "x.LIST", "listed map", "", 0, "", "", 0, "").insert()
        rule.onNodeWithText(rule.activity.getString(R.string.key_map)).performClick()
        rule.waitUntilAtLeastOneExists(hasText(key.toString()), 5000)
        rule.waitUntilAtLeastOneExists(hasText("listed map", substring = true), 5000)
        rule.onNodeWithText(key.toString()).performClick()
        rule.waitUntilAtLeastOneExists(hasText("KEYCODE_F2 : 132"), 5000)
    }
}
