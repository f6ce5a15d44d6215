/*
 * Opens the OTA page with an overridden version property, then feeds it picked zip files as if
 * from a file picker. The update engine registered by HostStandIns.install() reads the payload and
 * reports status, progress and a completion code. The page's text shows those reports. The first
 * zip must succeed; the second one, which has no payload.bin, must fail.
 */
package com.android.x.pages

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.R
import com.android.x.host.HostStandIns
import java.io.File
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

// The OTA page shows the version, and a picked zip runs through the update engine
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class OtaPageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Builds a temp zip with payload_properties.txt and, unless payload is null, a payload.bin
     * entry. For null, the header text becomes FILE_SIZE=null.
     */
    private fun zip(payload: ByteArray?) = File.createTempFile("ota", ".zip").also { file ->
        ZipOutputStream(file.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("payload_properties.txt"))
            // The engine compares FILE_SIZE with the size it is given and fails with
            // PAYLOAD_SIZE_MISMATCH_ERROR if they differ.
            out.write("FILE_SIZE=${payload?.size}".toByteArray())
            if (payload != null) {
                out.putNextEntry(ZipEntry("payload.bin").apply {
                    // STORED keeps the bytes uncompressed, so they form a plain offset/size range
                    // of the file for the engine to read. A STORED entry must have its size and
                    // CRC set before it is written.
                    method = ZipEntry.STORED
                    size = payload.size.toLong()
                    crc = CRC32().apply { update(payload) }.value
                })
                out.write(payload)
            }
        }
    }

    /**
     * Clicks the select-file button, then answers the activity it started with RESULT_OK and the
     * file's URI, as a picker would.
     */
    private fun pick(file: File) {
        rule.onNodeWithText(rule.activity.getString(R.string.select_file)).performClick()
        val activity = shadowOf(rule.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun updateFromPickedZip() {
        HostStandIns.install()
        // The version shown on the page comes from this property, so "9.1" appears as "v9.1".
        ShadowSystemProperties.override("ro.product.version", "9.1")
        rule.onNodeWithText(rule.activity.getString(R.string.ota)).performClick()
        rule.waitUntilAtLeastOneExists(hasText("Current version: v9.1"), 5000)

        // For 3000 bytes, the engine reads in chunks of (3000 + 9) / 10 = 300 bytes and reports
        // 0.1, 0.2 … 1.0, so 100% shows during the download.
        pick(zip(ByteArray(3000) { it.toByte() }))
        rule.waitUntilAtLeastOneExists(hasText("Progress: 100%"), 5000)
        // 100% is first reported while downloading; the final status and code follow
        rule.waitUntilAtLeastOneExists(hasText("UPDATED_NEED_REBOOT", substring = true), 5000)
        // SUCCESS is the completion code, reported after the last status.
        rule.waitUntilAtLeastOneExists(hasText("SUCCESS", substring = true), 5000)

        // A zip without payload.bin: the engine reports the error
        pick(zip(null))
        // A failed run reports IDLE, then the error code; this error comes from the engine's file
        // and range checks.
        rule.waitUntilAtLeastOneExists(hasText("DOWNLOAD_TRANSFER_ERROR", substring = true), 5000)
    }
}
