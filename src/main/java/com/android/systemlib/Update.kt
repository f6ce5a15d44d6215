package com.android.systemlib

import android.os.SystemProperties
import android.os.UpdateEngine
import android.os.UpdateEngine.ErrorCodeConstants
import android.os.UpdateEngine.UpdateStatusConstants
import android.os.UpdateEngineCallback
import com.android.systemlib.ota.PackageFiles
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipFile

// Empty when the property is not set.
fun getSystemPropertyString(key: String): String = SystemProperties.get(key)

/**
 * Applies an A/B update zip through the update engine. The engine reads payload.bin in place, so
 * it gets the file, the payload's offset and size inside the zip (the entry must be stored, not
 * compressed) and the lines of payload_properties.txt as headers. onStatus gets the engine status
 * and the percent done (0-100); onError gets the final error code, SUCCESS (0) included. Without a
 * payload.bin the offset stays -1 and the engine reports the error.
 */
fun ota(file: File, onStatus: (Int, Float) -> Unit, onError: (Int) -> Unit) {
    var payloadOffset = -1L
    var payloadSize = 0L
    var headers = arrayOf<String>()
    ZipFile(file).use { zip ->
        RandomAccessFile(file, "r").use { raf ->
            // Entries follow each other in the file: a 30-byte local header (flags at 6, name and
            // extra lengths at 26 and 28), the name, the extra field, the data, then a 16-byte data
            // descriptor when flag bit 3 is set.
            val header = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN)
            var pos = 0L
            for (entry in zip.entries()) {
                raf.seek(pos)
                raf.readFully(header.array())
                val data = pos + 30 + (header.getShort(26).toInt() and 0xffff) +
                        (header.getShort(28).toInt() and 0xffff)
                when (entry.name) {
                    PackageFiles.PAYLOAD_BINARY_FILE_NAME -> {
                        payloadOffset = data
                        payloadSize = entry.compressedSize
                    }
                    PackageFiles.PAYLOAD_PROPERTIES_FILE_NAME ->
                        headers = zip.getInputStream(entry).bufferedReader().readLines().toTypedArray()
                }
                pos = data + entry.compressedSize + if ((header.getShort(6).toInt() and 8) != 0) 16 else 0
            }
        }
    }
    val engine = UpdateEngine()
    engine.bind(object : UpdateEngineCallback() {
        override fun onStatusUpdate(status: Int, percent: Float) = onStatus(status, percent * 100)

        override fun onPayloadApplicationComplete(errorCode: Int) = onError(errorCode)
    })
    engine.applyPayload("file://" + file.absolutePath, payloadOffset, payloadSize, headers)
}

fun getUpdateStatus(code: Int) = when (code) {
    UpdateStatusConstants.IDLE -> "IDLE"
    UpdateStatusConstants.CHECKING_FOR_UPDATE -> "CHECKING_FOR_UPDATE"
    UpdateStatusConstants.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
    UpdateStatusConstants.DOWNLOADING -> "DOWNLOADING"
    UpdateStatusConstants.VERIFYING -> "VERIFYING"
    UpdateStatusConstants.FINALIZING -> "FINALIZING"
    UpdateStatusConstants.UPDATED_NEED_REBOOT -> "UPDATED_NEED_REBOOT"
    UpdateStatusConstants.REPORTING_ERROR_EVENT -> "REPORTING_ERROR_EVENT"
    UpdateStatusConstants.ATTEMPTING_ROLLBACK -> "ATTEMPTING_ROLLBACK"
    UpdateStatusConstants.DISABLED -> "DISABLED"
    else -> "UNKNOWN($code)"
}

fun getUpdateError(code: Int) = when (code) {
    ErrorCodeConstants.SUCCESS -> "SUCCESS"
    ErrorCodeConstants.ERROR -> "ERROR"
    ErrorCodeConstants.FILESYSTEM_COPIER_ERROR -> "FILESYSTEM_COPIER_ERROR"
    ErrorCodeConstants.POST_INSTALL_RUNNER_ERROR -> "POST_INSTALL_RUNNER_ERROR"
    ErrorCodeConstants.PAYLOAD_MISMATCHED_TYPE_ERROR -> "PAYLOAD_MISMATCHED_TYPE_ERROR"
    ErrorCodeConstants.INSTALL_DEVICE_OPEN_ERROR -> "INSTALL_DEVICE_OPEN_ERROR"
    ErrorCodeConstants.KERNEL_DEVICE_OPEN_ERROR -> "KERNEL_DEVICE_OPEN_ERROR"
    ErrorCodeConstants.DOWNLOAD_TRANSFER_ERROR -> "DOWNLOAD_TRANSFER_ERROR"
    ErrorCodeConstants.PAYLOAD_HASH_MISMATCH_ERROR -> "PAYLOAD_HASH_MISMATCH_ERROR"
    ErrorCodeConstants.PAYLOAD_SIZE_MISMATCH_ERROR -> "PAYLOAD_SIZE_MISMATCH_ERROR"
    ErrorCodeConstants.DOWNLOAD_PAYLOAD_VERIFICATION_ERROR -> "DOWNLOAD_PAYLOAD_VERIFICATION_ERROR"
    ErrorCodeConstants.PAYLOAD_TIMESTAMP_ERROR -> "PAYLOAD_TIMESTAMP_ERROR"
    ErrorCodeConstants.UPDATED_BUT_NOT_ACTIVE -> "UPDATED_BUT_NOT_ACTIVE"
    ErrorCodeConstants.NOT_ENOUGH_SPACE -> "NOT_ENOUGH_SPACE"
    ErrorCodeConstants.DEVICE_CORRUPTED -> "DEVICE_CORRUPTED"
    else -> "UNKNOWN($code)"
}
