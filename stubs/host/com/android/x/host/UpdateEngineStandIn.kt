package com.android.x.host

import android.net.Uri
import android.os.IUpdateEngine
import android.os.IUpdateEngineCallback
import android.os.ParcelFileDescriptor
import android.os.UpdateEngine.ErrorCodeConstants
import android.os.UpdateEngine.UpdateStatusConstants
import android.util.Base64
import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest

/**
 * Stands in for the system update engine (update_engine) that android.os.UpdateEngine reaches
 * through ServiceManager as "android.os.UpdateEngineService"; Robolectric has none. It writes no
 * partition: applyPayload checks that the file URL names a file holding the offset/size range,
 * reads that range as the download (checking it against the FILE_SIZE and FILE_HASH headers when
 * given), and reports status, progress and the completion code to the bound callbacks.
 */
class UpdateEngineStandIn : IUpdateEngine.Stub() {
    private val callbacks = mutableListOf<IUpdateEngineCallback>()

    // The last applyPayload call as the engine received it.
    var url: String? = null
    var offset = -1L
    var size = -1L
    var headers = listOf<String>()

    override fun bind(callback: IUpdateEngineCallback) = callbacks.add(callback)

    override fun unbind(callback: IUpdateEngineCallback) = callbacks.remove(callback)

    override fun applyPayload(url: String, offset: Long, size: Long, headers: Array<String>) {
        this.url = url
        this.offset = offset
        this.size = size
        this.headers = headers.toList()
        val props = headers.associate { it.substringBefore('=') to it.substringAfter('=') }
        val uri = Uri.parse(url)
        val file = File(uri.path ?: "")
        if (uri.scheme != "file" || !file.isFile || offset < 0 || size <= 0 || offset + size > file.length()) {
            finish(ErrorCodeConstants.DOWNLOAD_TRANSFER_ERROR)
            return
        }
        if (props["FILE_SIZE"]?.let { it.toLongOrNull() != size } == true) {
            finish(ErrorCodeConstants.PAYLOAD_SIZE_MISMATCH_ERROR)
            return
        }
        // The range is read in ten steps, each reported as download progress.
        val digest = MessageDigest.getInstance("SHA-256")
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(offset)
            var done = 0L
            val buffer = ByteArray(((size + 9) / 10).toInt())
            while (done < size) {
                val n = raf.read(buffer, 0, minOf(buffer.size.toLong(), size - done).toInt())
                digest.update(buffer, 0, n)
                done += n
                status(UpdateStatusConstants.DOWNLOADING, done.toFloat() / size)
            }
        }
        status(UpdateStatusConstants.VERIFYING, 1f)
        val hash = Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
        if (props["FILE_HASH"]?.let { it != hash } == true) {
            finish(ErrorCodeConstants.PAYLOAD_HASH_MISMATCH_ERROR)
            return
        }
        status(UpdateStatusConstants.FINALIZING, 1f)
        status(UpdateStatusConstants.UPDATED_NEED_REBOOT, 1f)
        callbacks.toList().forEach { it.onPayloadApplicationComplete(ErrorCodeConstants.SUCCESS) }
    }

    private fun status(status: Int, percent: Float) =
        callbacks.toList().forEach { it.onStatusUpdate(status, percent) }

    // A failed update goes back to idle and reports its error code.
    private fun finish(code: Int) {
        status(UpdateStatusConstants.IDLE, 0f)
        callbacks.toList().forEach { it.onPayloadApplicationComplete(code) }
    }

    override fun applyPayloadFd(pfd: ParcelFileDescriptor, offset: Long, size: Long, headers: Array<String>) = unused()
    override fun suspend() = unused()
    override fun resume() = unused()
    override fun cancel() = unused()
    override fun resetStatus() = unused()
    override fun setShouldSwitchSlotOnReboot(metadataFilename: String) = unused()
    override fun resetShouldSwitchSlotOnReboot() = unused()
    override fun verifyPayloadApplicable(metadataFilename: String): Boolean = unused()
    override fun allocateSpaceForPayload(metadataFilename: String, headerKeyValuePairs: Array<String>): Long = unused()
    override fun cleanupSuccessfulUpdate(callback: IUpdateEngineCallback) = unused()

    private fun unused(): Nothing = throw UnsupportedOperationException("not used by this app")
}
