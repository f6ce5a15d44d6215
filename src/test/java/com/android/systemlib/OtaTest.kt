/*
 * Checks that ota, given a zip holding payload_properties.txt and an uncompressed payload.bin,
 * hands HostStandIns.updateEngine a file URL for the zip, the offset and size of payload.bin
 * inside it, and the property lines as headers. It also checks that the last status is
 * UPDATED_NEED_REBOOT with progress 100 and that the single reported code maps to SUCCESS through
 * getUpdateError. HostStandIns.install runs before each test.
 */
package com.android.systemlib

import android.os.UpdateEngine.UpdateStatusConstants
import android.util.Base64
import com.android.x.host.HostStandIns
import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtaTest {
    @Before
    fun setUp() = HostStandIns.install()

    @Test
    fun otaHandsTheEngineThePayloadRangeAndHeaders() {
        // The bytes count up and wrap every 256, so reading from a wrong offset shows up as a
        // mismatch.
        val payload = ByteArray(5000) { it.toByte() }
        // The header lines carry the payload's base64 SHA-256 and its size. The test expects them
        // passed through unchanged and in this order.
        val headers = listOf(
            "FILE_HASH=" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(payload), Base64.NO_WRAP),
            "FILE_SIZE=${payload.size}")
        val zip = File.createTempFile("update", ".zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("payload_properties.txt"))
            out.write(headers.joinToString("\n").toByteArray())
            // The engine reads payload.bin in place, so it is stored uncompressed.
            out.putNextEntry(ZipEntry("payload.bin").apply {
                method = ZipEntry.STORED
                size = payload.size.toLong()
                // A STORED entry needs its size and CRC set before it is written, or
                // ZipOutputStream throws.
                crc = CRC32().apply { update(payload) }.value
            })
            out.write(payload)
        }
        val statuses = mutableListOf<Pair<Int, Float>>()
        val codes = mutableListOf<Int>()

        // The two lambdas record every status with its progress and every result code, in order.
        ota(zip, { s, p -> statuses.add(s to p) }, { codes.add(it) })

        val engine = HostStandIns.updateEngine
        assertEquals("file://" + zip.absolutePath, engine.url)
        assertEquals(payload.size.toLong(), engine.size)
        assertEquals(headers, engine.headers)
        val read = ByteArray(payload.size)
        // Reading size bytes at the reported offset proves that the offset points at the raw
        // payload bytes inside the zip.
        RandomAccessFile(zip, "r").use { it.seek(engine.offset); it.readFully(read) }
        assertArrayEquals(payload, read)
        assertEquals(UpdateStatusConstants.UPDATED_NEED_REBOOT to 100f, statuses.last())
        assertEquals(listOf("SUCCESS"), codes.map { getUpdateError(it) })
    }
}
